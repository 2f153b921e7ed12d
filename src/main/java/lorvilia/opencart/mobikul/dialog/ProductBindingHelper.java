package lorvilia.opencart.mobikul.dialog;

/**
 * Display rules of a product card in a category list: whether a special price, rating or text is
 * shown, and the price line (the special with the regular price after it, or the regular price).
 */
public final class ProductBindingHelper {
    private ProductBindingHelper() {
    }

    public static boolean isSpecialSet(String special) {
        return special != null && !special.isEmpty();
    }

    /** The price line is shown whenever the product carries its special field (even empty). */
    public static boolean showSpecial(String special) {
        return special != null;
    }

    public static boolean showRating(int rating) {
        return rating > 0;
    }

    public static boolean showText(String text) {
        return text != null && !text.isEmpty() && !"0".equals(text);
    }

    public static String formatPrice(String special, String price, String title) {
        if (isSpecialSet(special)) {
            return special + "  " + (price == null ? "" : price);
        }
        return price;
    }
}
