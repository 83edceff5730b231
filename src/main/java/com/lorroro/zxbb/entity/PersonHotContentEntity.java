/*
 * Groups one user's profile with several content lists (articles, answers, feed items and photos)
 * plus an is_over flag.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class PersonHotContentEntity {
	public int             is_over;
	
	public HZUserInfo user_info;
	
	public List<ArticleDataBean> article_data;
	
	public List<TalkDetails> answer_data;
	
	public List<FeedNewInfo> rows;
	
	public List<FeedNewInfo> feed_data;
	
	public List<RowsInfo> photo_data;
	
	
	/**
	 * Each article entry nests three deep: ArticleDataBean holds a type, a blank and an
	 * ArticleBean, whose article_info carries the article fields.
	 */
	public static class ArticleDataBean {
		
		public String type;
		public BlankInfo blank;
		public ArticleBean    article;
		
		
		public static class ArticleBean {
			
			public ArticleInfoBean article_info;
			
			public static class ArticleInfoBean {
				
				public String article_id;
				public String title;
				public String house_type;
				public String house_size;
				public String house_construction;
				public String cover_pic_url;
				public String is_example;
				public String addtime;
				public int    status;
			}
		}
	}
}
