/*
 * Holds app-wide constants shared across screens. They cover user-facing error messages, a retry
 * label template, identifier strings for banner and interstitial slots and for test devices, and
 * request codes. They also cover category ids, the FLAVOUR_NAME numbers, media type names and list
 * size limits. The nested Video enum pairs each list kind with a fixed number.
 */
package com.evrabex.epaper.constants;

public class Constants {

    /**
     * The label is a format string. %S upper-cases its argument, so formatting it with "no data"
     * gives "NO DATA", a blank line, and then the refresh prompt.
     */
    public static final String RETRY_LABEL = "%S\n\nTouch here to refresh!";

    public static final String FB_BANNER_ID_TEST = "YOUR_FB_TEST_BANNER_PLACEMENT_ID";
    public static final String FB_BANNER_ID = "YOUR_FB_BANNER_PLACEMENT_ID";


    public static final String FB_INTERSTITIAL_ID_TEST = "YOUR_FB_TEST_INTERSTITIAL_PLACEMENT_ID";

    public static final int LANG_ID = 1;
    public static final int PID = 911;

    /**
     * NETWORK_ERROR and CONNECTION_ERROR hold the same text, so a screen that shows either one
     * gives the user the same message.
     */
    public static final String NETWORK_ERROR = "Please check your internet connection and try again.";
    public static final String SERVER_ERROR = "Server error, please try again after some time.";
    public static final String CONNECTION_ERROR = "Please check your internet connection and try again.";
    public static final String SERVER_TIMEOUT_ERROR = "Server is taking too much time to load.";
    public static final String SERVER_ERROR_JSON_EXCEPTION = "Server response is invalid. Please try again after some time or contact to HRIS team.";
    public static final String SERVER_CONNECTION_ERROR = "Failed to connect to the server, please try after some time.";
    public static final String USER_CANCELLED_ERROR = "Request canceled by user. Please try again.";
    public static final String APPLICATION_ERROR = "Application Error. Please try again";
    public static final String ERROR_UNSUPPORTED_CHARACTER = "Invalid character";
    public static final String VIDEOS_NOT_FOUND_ERROR = "Videos not found.";
    public static final String TEST_DEVICE = "YOUR_TEST_DEVICE_ID";

    /**
     * These request codes run from 10 to 15, so a result callback can tell which request it is
     * answering. A new code must not reuse any of these values.
     */
    public static final int REQUEST_CODE_PLAYER = 10;
    public static final int REQUEST_CODE_SEARCH = 11;
    public static final int REQUEST_CODE_SEARCH_RESULT = 12;
    public static final int REQUEST_CODE_VIDEO_LIST = 13;
    public static final int REQUEST_CODE_SERIES_LIST = 14;
    public static final int REQUEST_CODE_RECENT_NEWS = 15;


    /**
     * Category ids are kept as strings, so they must be compared with equals rather than ==.
     */
    public static final String LATEST_VIDEO_CATEGORY = "-1";
    public static final String HOME_VIDEO_CATEGORY = "0";

    public static final int FLAVOUR_NAME_144 = 144;
    public static final int FLAVOUR_NAME_240 = 240;
    public static final int FLAVOUR_NAME_360 = 360;
    public static final int FLAVOUR_NAME_480 = 480;
    public static final int FLAVOUR_NAME_720 = 720;

    public static final String VALUE_PRICE_ZERO = "0";


    private static final String TEST_DEVICE_SAMSUNG_S6 = "YOUR_SECOND_TEST_DEVICE_ID";
    private static final String TEST_DEVICE_SHANKAR_ONE_PLUS_5 = "YOUR_TEST_DEVICE_ID";


    public static final String MEDIA_TYPE_M3U8 = "m3u8";
    public static final String MEDIA_TYPE_MP4 = "mp4";


    public static enum Video {
        /**
         * getType returns the number given here, which is not ordinal(): FEATURED.ordinal() is 0,
         * but FEATURED.getType() is 1.
         */
        FEATURED(1), LATEST(2), POPULAR(3), MOSTVIEWED(4), CATEGORY(5), SERIESVIDEOS(6), RELATEDVIDEOS(7);

        private int type;

        Video(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static final int LIMIT_PAGINATION = 10;

    // home page featured video list limit
    public static final int LIMIT_FEATURED_VIDEOS_HOME_PAGE = 5;

    public static final int HEADER_VIDEO_COUNT = 5;
}
