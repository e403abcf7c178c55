package unnamed;

/**
 * The layouts of one LoadStateAdapter section: its item layout (headerLayoutId) and the layout of
 * its category row (footerLayoutId).
 */
public final class AdapterConfig {
    public final Integer headerLayoutId;
    public final Integer footerLayoutId;

    public AdapterConfig(AdapterConfigBuilder builder) {
        this.headerLayoutId = builder.headerLayoutId;
        this.footerLayoutId = builder.footerLayoutId;
    }

    public static final class AdapterConfigBuilder {
        public Integer headerLayoutId;
        public Integer footerLayoutId;
    }
}
