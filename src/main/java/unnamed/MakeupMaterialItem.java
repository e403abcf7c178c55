package unnamed;

/**
 * One bundled makeup material of the local material config (Gson bean; field names are the
 * JSON keys).
 */
public final class MakeupMaterialItem {
    private String ID;
    private String StaticsID;
    private String CoverColor;
    private String Title_en;
    private String Icon;

    public String getID() {
        return ID;
    }

    public String getStaticsID() {
        return StaticsID;
    }

    public String getCoverColor() {
        return CoverColor;
    }

    public String getTitle_en() {
        return Title_en;
    }

    public String getIcon() {
        return Icon;
    }
}
