package unnamed;

public final class Texts {
    public static String concat(String text, int value) {
        return text + value;
    }
}
