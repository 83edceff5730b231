/*
 * Holds one user's profile, counts, login token and the extra fields used for designers and
 * brands, and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor form a matched pair that must stay in the same order. Nested
 * ShareInfoChangeable values, LastPhoto lists and tag id lists are written inside the same parcel.
 * Five fields are not part of the parcel, so a rebuilt copy has them at null or 0: nick_can_edit,
 * is_watermarking, counter, designer_profile and brand_profile.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.ui.activity.homepage.userCenter.UserCounter;

import java.util.ArrayList;
import java.util.List;

public class HZUserInfo implements Parcelable {

    /**
     * String codes, so compare them with equals, not ==.
     */
    public static final String STATE_PRE = "1";
    public static final String STATE_ING = "2";
    public static final String STATE_LIVE = "3";
    public static final String STATE_NONE = "4";

    /**
     * The codes for gender, matching the note on that field.
     */
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "2";

    /**
     * The codes for type; the pattern account code is "10", not a single digit.
     */
    public static final String TYPE_BRAND = "1";
    public static final String TYPE_DESIGNER = "2";
    public static final String TYPE_PATTERN = "10";
    public static final String TYPE_ORDINARY_USER = "0";

    public String id;
    /**
     * Starts as an empty string, so a user built with the no-arg constructor has a non-null uid.
     */
    public String uid = "";
    public String nick;
    public String nick_can_edit;
    public String gender;//1为男，2为女
    public String area;
    public String profile;
    public String birthday;
    public String avatar;
    public String cover_img;
    public String big_avatar;
    public String avatar_version;

    public String share_url;
    public int is_follow;
    public int is_ban = 0;
    /**
     * Starts as an empty string, like uid.
     */
    public String lg_type = "";
    public int is_watermarking;

    public String status;   //用户签到状态
    //数目
    public int follow;
    public int fans;
    public int like;
    public int favorite;
    public int beliked;
    public int befavorited;
    public int photos;

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel has counter null.
     */
    public UserCounter counter;



    //type =0 普通用户，  =1 品牌， =2设计师， =10 模式号
    public String type = TYPE_ORDINARY_USER;

    public int favorite_photo;
    public int favorite_article;
    public int favorite_guide;

    /**
     * Carried through the parcel as one byte.
     */
    public boolean needRelogin;   //是否需要重新登录  自用
    public String hhz_token;
    public int expire;      //登录 有效期
    public String phone; // 用户绑定的手机号
    public String bindPhone; // 客户端第一次获取的绑定手机号
    public String banner;
    public String channel;//推广条件

    //装修经理独有
    public String service_area;//服务区域
    public String show_phone;//展示手机
    public String min_price;//最低报价
    public String max_price;//最高报价
    public String remark;//评语
    public String designer_profile;//设计理念
    public String brand_profile;//品牌介绍
    public String accept_discuss;

    /**
     * Written as a nested Parcelable, so ShareInfoChangeable must implement Parcelable.
     */
    public ShareInfoChangeable share_info;

    //已装修
    public String decoration_status;
    //最新作品
    public List<LastPhoto> last_photos;

    //标签
    public ArrayList<String> tag_ids;


    public HZUserInfo() {
    }

    @Override
    public String toString() {
        // Lists most fields but not all; for example cover_img, counter, channel and tag_ids are
        // left out.
        return "HZUserInfo{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", nick='" + nick + '\'' +
                ", gender='" + gender + '\'' +
                ", area='" + area + '\'' +
                ", profile='" + profile + '\'' +
                ", birthday='" + birthday + '\'' +
                ", avatar='" + avatar + '\'' +
                ", big_avatar='" + big_avatar + '\'' +
                ", avatar_version='" + avatar_version + '\'' +
                ", share_url='" + share_url + '\'' +
                ", is_follow=" + is_follow +
                ", is_ban=" + is_ban +
                ", lg_type='" + lg_type + '\'' +
                ", status='" + status + '\'' +
                ", follow=" + follow +
                ", fans=" + fans +
                ", like=" + like +
                ", favorite=" + favorite +
                ", beliked=" + beliked +
                ", befavorited=" + befavorited +
                ", photos=" + photos +
                ", type='" + type + '\'' +
                ", favorite_photo=" + favorite_photo +
                ", favorite_article=" + favorite_article +
                ", favorite_guide=" + favorite_guide +
                ", hhz_token='" + hhz_token + '\'' +
                ", expire=" + expire +
                ", phone='" + phone + '\'' +
                ", bindPhone='" + bindPhone + '\'' +
                ", banner='" + banner + '\'' +
                ", service_area='" + service_area + '\'' +
                ", show_phone='" + show_phone + '\'' +
                ", min_price='" + min_price + '\'' +
                ", max_price='" + max_price + '\'' +
                ", remark='" + remark + '\'' +
                ", accept_discuss='" + accept_discuss + '\'' +
                ", share_info=" + share_info +
                ", decoration_status='" + decoration_status + '\'' +
                ", last_photos=" + last_photos +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is this exact order. Adding a string after nick on only one side would
        // shift every later read by one slot, so gender would receive the new value.
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.nick);
        dest.writeString(this.gender);
        dest.writeString(this.area);
        dest.writeString(this.profile);
        dest.writeString(this.birthday);
        dest.writeString(this.avatar);
        dest.writeString(this.cover_img);
        dest.writeString(this.big_avatar);
        dest.writeString(this.avatar_version);
        dest.writeString(this.share_url);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.is_ban);
        dest.writeString(this.lg_type);
        dest.writeString(this.status);
        dest.writeInt(this.follow);
        dest.writeInt(this.fans);
        dest.writeInt(this.like);
        dest.writeInt(this.favorite);
        dest.writeInt(this.beliked);
        dest.writeInt(this.befavorited);
        dest.writeInt(this.photos);
        dest.writeString(this.type);
        dest.writeInt(this.favorite_photo);
        dest.writeInt(this.favorite_article);
        dest.writeInt(this.favorite_guide);
        // A boolean stored as 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.needRelogin ? (byte) 1 : (byte) 0);
        dest.writeString(this.hhz_token);
        dest.writeInt(this.expire);
        dest.writeString(this.phone);
        dest.writeString(this.bindPhone);
        dest.writeString(this.banner);
        dest.writeString(this.channel);
        dest.writeString(this.service_area);
        dest.writeString(this.show_phone);
        dest.writeString(this.min_price);
        dest.writeString(this.max_price);
        dest.writeString(this.remark);
        dest.writeString(this.accept_discuss);
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.decoration_status);
        // A null list is written as length -1. The matching create* reads below turn that back
        // into null, not an empty list.
        dest.writeTypedList(last_photos);
        dest.writeStringList(tag_ids);
    }

    protected HZUserInfo(Parcel in) {
        // Field initializers such as uid = "" run first, and then each line here overwrites them
        // with the written value.
        this.id = in.readString();
        this.uid = in.readString();
        this.nick = in.readString();
        this.gender = in.readString();
        this.area = in.readString();
        this.profile = in.readString();
        this.birthday = in.readString();
        this.avatar = in.readString();
        this.cover_img = in.readString();
        this.big_avatar = in.readString();
        this.avatar_version = in.readString();
        this.share_url = in.readString();
        this.is_follow = in.readInt();
        this.is_ban = in.readInt();
        this.lg_type = in.readString();
        this.status = in.readString();
        this.follow = in.readInt();
        this.fans = in.readInt();
        this.like = in.readInt();
        this.favorite = in.readInt();
        this.beliked = in.readInt();
        this.befavorited = in.readInt();
        this.photos = in.readInt();
        this.type = in.readString();
        this.favorite_photo = in.readInt();
        this.favorite_article = in.readInt();
        this.favorite_guide = in.readInt();
        this.needRelogin = in.readByte() != 0;
        this.hhz_token = in.readString();
        this.expire = in.readInt();
        this.phone = in.readString();
        this.bindPhone = in.readString();
        this.banner = in.readString();
        this.channel = in.readString();
        this.service_area = in.readString();
        this.show_phone = in.readString();
        this.min_price = in.readString();
        this.max_price = in.readString();
        this.remark = in.readString();
        this.accept_discuss = in.readString();
        // Rebuilds share_info with ShareInfoChangeable's class loader; it is null when null was
        // written.
        this.share_info = in.readParcelable(ShareInfoChangeable.class.getClassLoader());
        this.decoration_status = in.readString();
        // Uses LastPhoto.CREATOR directly, so each entry must be a LastPhoto; the result is null
        // when a null list was written.
        this.last_photos = in.createTypedArrayList(LastPhoto.CREATOR);
        this.tag_ids = in.createStringArrayList();
    }

    /**
     * Android finds this field by name to rebuild users; it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<HZUserInfo> CREATOR = new Parcelable.Creator<HZUserInfo>() {
        @Override
        public HZUserInfo createFromParcel(Parcel source) {
            return new HZUserInfo(source);
        }

        @Override
        public HZUserInfo[] newArray(int size) {
            return new HZUserInfo[size];
        }
    };


    /**
     * A recent work: an id and a picture URL. The write and read methods handle the two strings in
     * the same order.
     */
    public static class LastPhoto implements Parcelable {

        public String id;
        public String pic_url;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.pic_url);
        }

        public LastPhoto() {
        }

        protected LastPhoto(Parcel in) {
            this.id = in.readString();
            this.pic_url = in.readString();
        }

        public static final Parcelable.Creator<LastPhoto> CREATOR = new Parcelable.Creator<LastPhoto>() {
            @Override
            public LastPhoto createFromParcel(Parcel source) {
                return new LastPhoto(source);
            }

            @Override
            public LastPhoto[] newArray(int size) {
                return new LastPhoto[size];
            }
        };
    }
}
