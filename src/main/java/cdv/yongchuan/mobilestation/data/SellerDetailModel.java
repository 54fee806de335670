/*
 * Holds only Media, whose upper-case fields must match the reply's keys exactly.
 */
package cdv.yongchuan.mobilestation.data;

/**
 * A seller's media.
 */
public class SellerDetailModel {

    /** One image (MEDIA_TYPE "1") at IMG_URL. */
    public static class Media {
        public String MEDIA_TYPE;
        public String IMG_URL;
    }
}
