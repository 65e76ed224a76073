/*
 * Holds string key constants, so code that stores a value under a key and code that reads it back
 * use the same spelling. Most values start with key_, but PDF_URL and IS_AD do not.
 */
package com.evrabex.epaper.constants;

public class Key {

    public static final String SEARCH_RESULT = "key_search_result";

    public static final String THUMBNAIL = "key_thumbnail";
    public static final String TITLE = "key_title";

    public static final String VIDEO = "key_video_id";
    public static final String VIDEO_LIST = "key_video_list";

    public static final String CATEGORY = "key_category_id";
    public static final String SUBCATEGORY = "key_subcategory";

    public static final String IMAGE_URL = "key_image_url";
    public static final String NEWS = "key_news";
    public static final String CATEGORIES = "key_categories";
    /**
     * The key is the string value, not the field name: TITLE stands for "key_title", while PDF_URL
     * stands for "pdf_url".
     */
    public static final String PDF_URL="pdf_url";

    public static final String SEARCH_QUERY = "key_search_query";
    public static final String MEDIA_ID = "key_media_id";
    public static final String SERIES = "key_media_series";
    public static final String SERIES_NAME = "key_media_series_name";
    public static final String CHANNEL = "key_media_channel";
    public static final String CDN_URL = "key_cdn_url";

    public static final String IS_AD = "is_ad";
    public static final String MEDIA_AD_URL = "key_media_ad_url";

    public static final String MEDIA_PUBLISHED_DATE = "key_media_published_date";


}
