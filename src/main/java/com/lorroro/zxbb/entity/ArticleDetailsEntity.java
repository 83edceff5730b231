/*
 * Holds the detail payload of one article as a tree of Parcelable classes, so the whole tree can
 * be written into an Android Parcel and rebuilt from it. writeToParcel on the outer entity writes
 * data, and data's own writeToParcel writes each child in turn, down to the photo and question
 * leaves. Reading follows the same path through each class's CREATOR and its protected Parcel
 * constructor. Every class writes and reads its fields in one fixed order, and that order is the
 * format: a field added, removed or moved must change in both methods of that class at the same
 * position, or each later read takes the wrong bytes.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情实体
 */

public class ArticleDetailsEntity extends BaseEntity implements Parcelable {

    /**
     * Returning 0 tells the platform the parcel holds no file descriptors; each nested class
     * returns 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, so the inherited code and msg are not carried, and a copy rebuilt
        // from the parcel has them as 0 and null. writeParcelable stores the class name before the
        // fields, or a null marker when data is null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Leaves data null until it is assigned.
     */
    public ArticleDetailsEntity() {
    }

    protected ArticleDetailsEntity(Parcel in) {
        // readParcelable finds the class by the name stored in the parcel, so it needs a class
        // loader that can load ArticleDetails; a null marker yields null.
        this.data = in.readParcelable(ArticleDetails.class.getClassLoader());
    }

    /**
     * The platform finds this public static field by the exact name CREATOR when it rebuilds an
     * entity, so it must keep that name.
     */
    public static final Creator<ArticleDetailsEntity> CREATOR = new Creator<ArticleDetailsEntity>() {
        @Override
        public ArticleDetailsEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads data in the order writeToParcel
            // wrote it.
            return new ArticleDetailsEntity(source);
        }

        @Override
        public ArticleDetailsEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when the platform builds typed
            // arrays of entities.
            return new ArticleDetailsEntity[size];
        }
    };

    /**
     * Null until set; parceled as one nested Parcelable together with everything it holds.
     */
    public ArticleDetails data;

    /**
     * Root of the article tree. Its writeToParcel order is article_id, recommend_type,
     * recommend_more_type, then the nested objects and lists exactly as the constructor reads
     * them.
     */
    public static class ArticleDetails implements Parcelable {
        public String article_id;
        public String recommend_type;
        public String recommend_more_type;
        public HZUserInfo user_info;
        public ArticleDetailsInfo article_info;
        public PhotoDeedInfo counter;//计数统计
        public List<CommentInfo> comments;//评论列表
        /**
         * Parceled on its own after comments, so it is read back separately and is not taken from
         * the rebuilt comments list.
         */
        public CommentInfo comment_first;//第一条评论
        public List<ArticleInfo> recommend_list;//推荐
        public ShareInfoChangeable share_info;
        /**
         * ArticleDetailsRecommendItemInfo does not implement Parcelable, so this list is written
         * with writeList and read with readList instead of the typed-list pair used by the other
         * lists.
         */
        public List<ArticleDetailsRecommendItemInfo> recommend_block_list;
        public List<RelativeItem> relative_sitem_list;
        /**
         * Despite the _list suffix this holds a single RecommendTitle object, parceled with
         * writeParcelable.
         */
        public RecommendTitle recommend_title_list;

        public ArticleDetails() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings come first; writeString accepts null and readString returns it as
            // null.
            dest.writeString(this.article_id);
            dest.writeString(this.recommend_type);
            dest.writeString(this.recommend_more_type);
            // Each writeParcelable writes the child's class name and fields, or a null marker, so
            // any nested object may be null.
            dest.writeParcelable(this.user_info, flags);
            dest.writeParcelable(this.article_info, flags);
            dest.writeParcelable(this.counter, flags);
            // writeTypedList writes the element count, or -1 for a null list, then for each
            // element a presence flag and its fields. For a list of two comments the parcel gets
            // 2, then 1 and the first comment, then 1 and the second.
            dest.writeTypedList(this.comments);
            dest.writeParcelable(this.comment_first, flags);
            dest.writeTypedList(this.recommend_list);
            dest.writeParcelable(this.share_info, flags);
            // writeList writes the count and then each element through writeValue, which tags
            // every element with its type before the value.
            dest.writeList(this.recommend_block_list);
            dest.writeTypedList(this.relative_sitem_list);
            // Written last, so the constructor must read it last.
            dest.writeParcelable(this.recommend_title_list, flags);
        }

        protected ArticleDetails(Parcel in) {
            this.article_id = in.readString();
            this.recommend_type = in.readString();
            this.recommend_more_type = in.readString();
            // Each nested read passes the loader of the expected class, so readParcelable can
            // resolve the class name stored in the parcel.
            this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
            this.article_info = in.readParcelable(ArticleDetailsInfo.class.getClassLoader());
            this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
            // createTypedArrayList reads the count written by writeTypedList and rebuilds each
            // element with CommentInfo.CREATOR. A count of -1 gives null, and a 0 presence flag
            // gives a null element.
            this.comments = in.createTypedArrayList(CommentInfo.CREATOR);
            this.comment_first = in.readParcelable(CommentInfo.class.getClassLoader());
            this.recommend_list = in.createTypedArrayList(ArticleInfo.CREATOR);
            this.share_info = in.readParcelable(ShareInfoChangeable.class.getClassLoader());
            // readList appends to an existing list instead of returning one, so the list is
            // created first. A null list was written with count -1, and readList then adds
            // nothing, which leaves this empty list rather than null.
            this.recommend_block_list = new ArrayList<>();
            in.readList(this.recommend_block_list, ArticleDetailsRecommendItemInfo.class.getClassLoader());
            this.relative_sitem_list = in.createTypedArrayList(RelativeItem.CREATOR);
            // Last read, matching the last write; reading it earlier would take bytes that belong
            // to another field.
            this.recommend_title_list = in.readParcelable(RecommendTitle.class.getClassLoader());
        }

        /**
         * readParcelable in the outer entity reaches this factory by looking up CREATOR on the
         * class named in the parcel.
         */
        public static final Creator<ArticleDetails> CREATOR = new Creator<ArticleDetails>() {
            @Override
            public ArticleDetails createFromParcel(Parcel source) {
                return new ArticleDetails(source);
            }

            @Override
            public ArticleDetails[] newArray(int size) {
                return new ArticleDetails[size];
            }
        };

        /**
         * 文章信息
         */
        public static class ArticleDetailsInfo implements Parcelable {
            /**
             * ArticleDetailsInfo parcels its five nested parts first (head, person, house,
             * question, photo list) and then its four flat fields.
             */
            public ArticleDetailsHead head_info;//头信息
            public ArticleDetailsPersonal person_info;
            public ArticleDetailsHouse house_info;
            public ArticleQuestionInfo question_info;
            public List<ArticleDetailsPhoto> show_photo_info;
            /**
             * Stored as an int, so it goes through writeInt and readInt; changing its type needs
             * the matching pair in both methods.
             */
            public int is_favorited; //是否收藏
            public String share_url; //分享url
            /**
             * is_example is a String while is_first_edit below is an int, so each one uses its own
             * Parcel method pair.
             */
            public String is_example;
            public int is_first_edit;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.head_info, flags);
                dest.writeParcelable(this.person_info, flags);
                dest.writeParcelable(this.house_info, flags);
                dest.writeParcelable(this.question_info, flags);
                // The photo list sits between the nested objects and the flat fields;
                // ArticleDetailsPhoto.CREATOR rebuilds each element on read.
                dest.writeTypedList(this.show_photo_info);
                // An int takes a fixed four bytes; reading it with readString would misread every
                // field after it.
                dest.writeInt(this.is_favorited);
                dest.writeString(this.share_url);
                dest.writeString(this.is_example);
                dest.writeInt(this.is_first_edit);
            }

            public ArticleDetailsInfo() {
            }

            /**
             * Reads in the exact order of writeToParcel; a null child or list comes back as null.
             */
            protected ArticleDetailsInfo(Parcel in) {
                this.head_info = in.readParcelable(ArticleDetailsHead.class.getClassLoader());
                this.person_info = in.readParcelable(ArticleDetailsPersonal.class.getClassLoader());
                this.house_info = in.readParcelable(ArticleDetailsHouse.class.getClassLoader());
                this.question_info = in.readParcelable(ArticleQuestionInfo.class.getClassLoader());
                this.show_photo_info = in.createTypedArrayList(ArticleDetailsPhoto.CREATOR);
                this.is_favorited = in.readInt();
                this.share_url = in.readString();
                this.is_example = in.readString();
                this.is_first_edit = in.readInt();
            }

            /**
             * Used by readParcelable when ArticleDetails reads article_info, found through the
             * class name stored in the parcel.
             */
            public static final Creator<ArticleDetailsInfo> CREATOR = new Creator<ArticleDetailsInfo>() {
                @Override
                public ArticleDetailsInfo createFromParcel(Parcel source) {
                    return new ArticleDetailsInfo(source);
                }

                @Override
                public ArticleDetailsInfo[] newArray(int size) {
                    return new ArticleDetailsInfo[size];
                }
            };

            /**
             * Header part of the article: title, cover picture ids and urls, description, status,
             * addtime and operation_title, all held as strings.
             */
            public static class ArticleDetailsHead implements Parcelable {
                public String title;
                public String cover_pic_id;
                public String ori_cover_pic_id;
                public String ori_cover_pic_url;
                public String cover_pic_url;
                public String cover_pic_2_0_url;
                public String description;
                public String status;//状态
                public String addtime;
                public String operation_title;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Ten strings in a fixed order. The Parcel constructor reads the same ten in
                    // the same order.
                    dest.writeString(this.title);
                    dest.writeString(this.cover_pic_id);
                    dest.writeString(this.ori_cover_pic_id);
                    dest.writeString(this.ori_cover_pic_url);
                    dest.writeString(this.cover_pic_url);
                    dest.writeString(this.cover_pic_2_0_url);
                    dest.writeString(this.description);
                    dest.writeString(this.status);
                    dest.writeString(this.addtime);
                    dest.writeString(this.operation_title);
                }

                public ArticleDetailsHead() {
                }

                /**
                 * A string written as null reads back as null, so every field here may be null
                 * after reading.
                 */
                protected ArticleDetailsHead(Parcel in) {
                    this.title = in.readString();
                    this.cover_pic_id = in.readString();
                    this.ori_cover_pic_id = in.readString();
                    this.ori_cover_pic_url = in.readString();
                    this.cover_pic_url = in.readString();
                    this.cover_pic_2_0_url = in.readString();
                    this.description = in.readString();
                    this.status = in.readString();
                    this.addtime = in.readString();
                    this.operation_title = in.readString();
                }

                /**
                 * Reached by readParcelable when ArticleDetailsInfo reads head_info.
                 */
                public static final Creator<ArticleDetailsHead> CREATOR = new Creator<ArticleDetailsHead>() {
                    @Override
                    public ArticleDetailsHead createFromParcel(Parcel source) {
                        return new ArticleDetailsHead(source);
                    }

                    @Override
                    public ArticleDetailsHead[] newArray(int size) {
                        return new ArticleDetailsHead[size];
                    }
                };
            }

            /**
             * Four strings parceled as aid, job, birthday and about_me. birthday stays a String,
             * so no date parsing happens here.
             */
            public static class ArticleDetailsPersonal implements Parcelable {
                public String aid;
                public String job;
                public String birthday;
                public String about_me;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.aid);
                    dest.writeString(this.job);
                    dest.writeString(this.birthday);
                    dest.writeString(this.about_me);
                }

                public ArticleDetailsPersonal() {
                }

                protected ArticleDetailsPersonal(Parcel in) {
                    this.aid = in.readString();
                    this.job = in.readString();
                    this.birthday = in.readString();
                    this.about_me = in.readString();
                }

                public static final Creator<ArticleDetailsPersonal> CREATOR = new Creator<ArticleDetailsPersonal>() {
                    @Override
                    public ArticleDetailsPersonal createFromParcel(Parcel source) {
                        return new ArticleDetailsPersonal(source);
                    }

                    @Override
                    public ArticleDetailsPersonal[] newArray(int size) {
                        return new ArticleDetailsPersonal[size];
                    }
                };
            }

            /**
             * House part of the article: eleven strings followed by the house_pics list, which is
             * written last and so must be read last.
             */
            public static class ArticleDetailsHouse implements Parcelable {
                public String aid;
                public String area;//房子面积 平米
                public String house_construction;
                public String house_size;
                public String house_type;//户型 几室 几厅
                public String house_gray;
                public String house_stuff;
                public String fitment_sum_time;
                public String in_sum_time;
                public String inspiration;
                public String design_organization;
                public List<ArticleDetailsHousePicInfo> house_pics;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.aid);
                    dest.writeString(this.area);
                    dest.writeString(this.house_construction);
                    dest.writeString(this.house_size);
                    dest.writeString(this.house_type);
                    dest.writeString(this.house_gray);
                    dest.writeString(this.house_stuff);
                    dest.writeString(this.fitment_sum_time);
                    dest.writeString(this.in_sum_time);
                    dest.writeString(this.inspiration);
                    dest.writeString(this.design_organization);
                    // Each picture is written through its own writeToParcel after a presence flag;
                    // createTypedArrayList with the picture CREATOR reverses this.
                    dest.writeTypedList(this.house_pics);
                }

                public ArticleDetailsHouse() {
                }

                protected ArticleDetailsHouse(Parcel in) {
                    this.aid = in.readString();
                    this.area = in.readString();
                    this.house_construction = in.readString();
                    this.house_size = in.readString();
                    this.house_type = in.readString();
                    this.house_gray = in.readString();
                    this.house_stuff = in.readString();
                    this.fitment_sum_time = in.readString();
                    this.in_sum_time = in.readString();
                    this.inspiration = in.readString();
                    this.design_organization = in.readString();
                    this.house_pics = in.createTypedArrayList(ArticleDetailsHousePicInfo.CREATOR);
                }

                public static final Creator<ArticleDetailsHouse> CREATOR = new Creator<ArticleDetailsHouse>() {
                    @Override
                    public ArticleDetailsHouse createFromParcel(Parcel source) {
                        return new ArticleDetailsHouse(source);
                    }

                    @Override
                    public ArticleDetailsHouse[] newArray(int size) {
                        return new ArticleDetailsHouse[size];
                    }
                };

                /**
                 * One house picture: pic_id, remark, thumb_pic_url and ori_pic_url, parceled as
                 * four strings in that order.
                 */
                public static class ArticleDetailsHousePicInfo implements Parcelable {
                    public String pic_id;
                    public String remark;
                    public String thumb_pic_url;
                    public String ori_pic_url;

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.pic_id);
                        dest.writeString(this.remark);
                        dest.writeString(this.thumb_pic_url);
                        dest.writeString(this.ori_pic_url);
                    }

                    public ArticleDetailsHousePicInfo() {
                    }

                    protected ArticleDetailsHousePicInfo(Parcel in) {
                        this.pic_id = in.readString();
                        this.remark = in.readString();
                        this.thumb_pic_url = in.readString();
                        this.ori_pic_url = in.readString();
                    }

                    /**
                     * Passed directly to createTypedArrayList when ArticleDetailsHouse reads
                     * house_pics, so no class name is stored for each element.
                     */
                    public static final Creator<ArticleDetailsHousePicInfo> CREATOR = new Creator<ArticleDetailsHousePicInfo>() {
                        @Override
                        public ArticleDetailsHousePicInfo createFromParcel(Parcel source) {
                            return new ArticleDetailsHousePicInfo(source);
                        }

                        @Override
                        public ArticleDetailsHousePicInfo[] newArray(int size) {
                            return new ArticleDetailsHousePicInfo[size];
                        }
                    };
                }
            }

            /**
             * Question part: an aid string followed by the content list of QuestionInfo entries.
             */
            public static class ArticleQuestionInfo implements Parcelable {
                public String aid;
                public List<QuestionInfo> content;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.aid);
                    dest.writeTypedList(this.content);
                }

                public ArticleQuestionInfo() {
                }

                protected ArticleQuestionInfo(Parcel in) {
                    this.aid = in.readString();
                    // A null content list comes back as null, and an empty list comes back as an
                    // empty ArrayList.
                    this.content = in.createTypedArrayList(QuestionInfo.CREATOR);
                }

                public static final Creator<ArticleQuestionInfo> CREATOR = new Creator<ArticleQuestionInfo>() {
                    @Override
                    public ArticleQuestionInfo createFromParcel(Parcel source) {
                        return new ArticleQuestionInfo(source);
                    }

                    @Override
                    public ArticleQuestionInfo[] newArray(int size) {
                        return new ArticleQuestionInfo[size];
                    }
                };

                /**
                 * A title and text pair, written and read as two strings in that order.
                 */
                public static class QuestionInfo implements Parcelable {
                    public String title;
                    public String text;


                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.title);
                        dest.writeString(this.text);
                    }

                    public QuestionInfo() {
                    }

                    protected QuestionInfo(Parcel in) {
                        this.title = in.readString();
                        this.text = in.readString();
                    }

                    /**
                     * Given to createTypedArrayList when ArticleQuestionInfo reads content.
                     */
                    public static final Creator<QuestionInfo> CREATOR = new Creator<QuestionInfo>() {
                        @Override
                        public QuestionInfo createFromParcel(Parcel source) {
                            return new QuestionInfo(source);
                        }

                        @Override
                        public QuestionInfo[] newArray(int size) {
                            return new QuestionInfo[size];
                        }
                    };
                }
            }


            /**
             * One photo group: its id, its name and the show_pics list, parceled in that order.
             */
            public static class ArticleDetailsPhoto implements Parcelable {
                public String a_p_id;//相册id
                public String name;
                public List<ArticleDetailsPhotoInfo> show_pics;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.a_p_id);
                    dest.writeString(this.name);
                    dest.writeTypedList(this.show_pics);
                }

                public ArticleDetailsPhoto() {
                }

                protected ArticleDetailsPhoto(Parcel in) {
                    this.a_p_id = in.readString();
                    this.name = in.readString();
                    // Each photo is rebuilt by ArticleDetailsPhotoInfo.CREATOR, which itself reads
                    // a nested counter through readParcelable.
                    this.show_pics = in.createTypedArrayList(ArticleDetailsPhotoInfo.CREATOR);
                }

                /**
                 * Given to createTypedArrayList when ArticleDetailsInfo reads show_photo_info.
                 */
                public static final Creator<ArticleDetailsPhoto> CREATOR = new Creator<ArticleDetailsPhoto>() {
                    @Override
                    public ArticleDetailsPhoto createFromParcel(Parcel source) {
                        return new ArticleDetailsPhoto(source);
                    }

                    @Override
                    public ArticleDetailsPhoto[] newArray(int size) {
                        return new ArticleDetailsPhoto[size];
                    }
                };

                /**
                 * Strings, with the nested counter in the middle of the sequence and is_del last.
                 */
                public static class ArticleDetailsPhotoInfo implements Parcelable {
                    public String photo_id;
                    public String pic_url;
                    public String new_pic_url;
                    public String pic_id;
                    public String ori_pic_url;
                    public String remark;//说明
                    public PhotoDeedInfo counter;//计数统计
                    public String a_p_id;
                    public String name;//相册
                    /**
                     * Stored as an int, unlike the string fields around it, so it must be read
                     * with readInt.
                     */
                    public int is_del;

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.photo_id);
                        dest.writeString(this.pic_url);
                        dest.writeString(this.new_pic_url);
                        dest.writeString(this.pic_id);
                        dest.writeString(this.ori_pic_url);
                        dest.writeString(this.remark);
                        dest.writeParcelable(this.counter, flags);
                        dest.writeString(this.a_p_id);
                        dest.writeString(this.name);
                        dest.writeInt(this.is_del);
                    }

                    public ArticleDetailsPhotoInfo() {
                    }

                    protected ArticleDetailsPhotoInfo(Parcel in) {
                        this.photo_id = in.readString();
                        this.pic_url = in.readString();
                        this.new_pic_url = in.readString();
                        this.pic_id = in.readString();
                        this.ori_pic_url = in.readString();
                        this.remark = in.readString();
                        // PhotoDeedInfo's loader resolves the class name written with counter; a
                        // null counter is read as null.
                        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
                        this.a_p_id = in.readString();
                        this.name = in.readString();
                        this.is_del = in.readInt();
                    }

                    /**
                     * Given to createTypedArrayList when ArticleDetailsPhoto reads show_pics.
                     */
                    public static final Creator<ArticleDetailsPhotoInfo> CREATOR = new Creator<ArticleDetailsPhotoInfo>() {
                        @Override
                        public ArticleDetailsPhotoInfo createFromParcel(Parcel source) {
                            return new ArticleDetailsPhotoInfo(source);
                        }

                        @Override
                        public ArticleDetailsPhotoInfo[] newArray(int size) {
                            return new ArticleDetailsPhotoInfo[size];
                        }
                    };
                }
            }
        }

        //相关内容
        public static class RelativeItem implements Parcelable {
            /**
             * Three strings: type, sitem_id and pic_url. Each element of relative_sitem_list in
             * ArticleDetails is parceled as these after a presence flag.
             */
            public String type;
            public String sitem_id;
            public String pic_url;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.type);
                dest.writeString(this.sitem_id);
                dest.writeString(this.pic_url);
            }

            public RelativeItem() {
            }

            protected RelativeItem(Parcel in) {
                this.type = in.readString();
                this.sitem_id = in.readString();
                this.pic_url = in.readString();
            }

            /**
             * Passed directly to createTypedArrayList in ArticleDetails, so no class name lookup
             * is needed for these elements.
             */
            public static final Creator<RelativeItem> CREATOR = new Creator<RelativeItem>() {
                @Override
                public RelativeItem createFromParcel(Parcel source) {
                    return new RelativeItem(source);
                }

                @Override
                public RelativeItem[] newArray(int size) {
                    return new RelativeItem[size];
                }
            };
        }

        /**
         * Four strings whose names echo list fields elsewhere. Here relative_sitem_list is a
         * String, while the field of that name in ArticleDetails is a List of RelativeItem.
         */
        public static class RecommendTitle implements Parcelable {
            public String relative_sitem_list;
            public String user_article_list;
            public String rd_harea_list;
            public String rd_htype_list;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.relative_sitem_list);
                dest.writeString(this.user_article_list);
                dest.writeString(this.rd_harea_list);
                dest.writeString(this.rd_htype_list);
            }

            public RecommendTitle() {
            }

            protected RecommendTitle(Parcel in) {
                this.relative_sitem_list = in.readString();
                this.user_article_list = in.readString();
                this.rd_harea_list = in.readString();
                this.rd_htype_list = in.readString();
            }

            /**
             * Reached through readParcelable, which finds CREATOR by the class name written with
             * recommend_title_list.
             */
            public static final Creator<RecommendTitle> CREATOR = new Creator<RecommendTitle>() {
                @Override
                public RecommendTitle createFromParcel(Parcel source) {
                    return new RecommendTitle(source);
                }

                @Override
                public RecommendTitle[] newArray(int size) {
                    return new RecommendTitle[size];
                }
            };
        }
    }
}
