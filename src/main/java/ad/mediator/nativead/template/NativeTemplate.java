package ad.mediator.nativead.template;

/**
 * The native ad templates, each with the class that builds its options.
 */
public enum NativeTemplate {
    BANNER_1(Banner1.class),
    BANNER_2(Banner2.class),
    INFEED_1(Infeed1.class),
    INFEED_2(Infeed2.class),
    INFEED_3(Infeed3.class),
    INFEED_4(Infeed4.class),
    INFEED_5(Infeed5.class),
    INFEED_6(Infeed6.class);

    private final Class<? extends GenericNativeTemplate> clazz;

    NativeTemplate(Class<? extends GenericNativeTemplate> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends GenericNativeTemplate> getClazz() {
        return clazz;
    }
}
