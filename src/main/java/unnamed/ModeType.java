/*
 * Four modes whose toString gives their code string, for example AUTO giving "3".
 */
package unnamed;

/**
 * 模式枚举
 */

public enum ModeType {
    ACTION("1"),
    DEBUG("2"),
    AUTO("3"),
    IMAGE("4");

    private String value;

    private ModeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
