package com.draritro.quotes;

public class Const {
    public static boolean flagDialog = false;

    // The bundled quotes, one record per quote with its author and category.
    public static String qData = "{\"data\":["
            + "{\"qid\":1,\"quote\":\"Well begun is half done.\",\"aid\":1,\"author\":\"Aristotle\",\"cid\":1,\"category\":\"Wisdom\"},"
            + "{\"qid\":2,\"quote\":\"Knowing yourself is the beginning of all wisdom.\",\"aid\":1,\"author\":\"Aristotle\",\"cid\":1,\"category\":\"Wisdom\"},"
            + "{\"qid\":3,\"quote\":\"The journey of a thousand miles begins with one step.\",\"aid\":2,\"author\":\"Lao Tzu\",\"cid\":2,\"category\":\"Life\"},"
            + "{\"qid\":4,\"quote\":\"Nothing is permanent except change.\",\"aid\":3,\"author\":\"Heraclitus\",\"cid\":2,\"category\":\"Life\"},"
            + "{\"qid\":5,\"quote\":\"Well done is better than well said.\",\"aid\":4,\"author\":\"Benjamin Franklin\",\"cid\":3,\"category\":\"Work\"}"
            + "]}";

    public static int[] alBackgrounds = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4};

    public static int[] alShapes = {R.drawable.shape_1, R.drawable.shape_2, R.drawable.shape_3};

    public static String[] arrColor = {"#ffffff", "#000000", "#e53935", "#fdd835", "#43a047", "#1e88e5", "#8e24aa", "#fb8c00"};

    // Entry 0 is the default typeface; the others are files in assets/fonts/.
    public static String[] arrBoldFontsName = {"Default", "DejaVuSans.ttf", "DejaVuSerif.ttf", "DejaVuSansMono.ttf"};
}
