/*
 * Wires a fixed graph of sources and providers from the toolbar, data source, transformer and
 * layout graphs, all built once in the constructor and held in final fields. Construction order
 * matters: the aggregator needs both sources, the first two cached providers, the combiner, the
 * fifth provider and the wrapper, and the last provider needs the aggregator, helper and mapper.
 * Each ProviderSetFactory gets a list of entries and a list of collections taken from dataSource,
 * and the list providers and final provider are wrapped by CachedProvider.of.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ServiceGraph {

    public final TransformerSource firstSource;
    public final LazyValueSupplier secondSource;
    public final ProviderSetFactory firstLists;
    public final ComponentSource firstProvider;
    public final ProviderSetFactory secondLists;
    public final ComponentSource secondProvider;
    public final TransformerOptionsSource thirdSource;
    public final TransformerStateSource fourthSource;
    public final SourceCombiner combiner;
    public final ComponentSource fifthProvider;
    public final ProviderSetFactory thirdLists;
    public final ListsWrapper wrapper;
    public final ComponentAggregator aggregator;
    public final ValueSupplier3 helper;
    public final LayoutMapper mapper;
    public final ComponentSource sixthProvider;

    public ServiceGraph(final ToolbarGraph toolbar,
                        final DataSourceGraph dataSource,
                        final DrawableTransformer transformer,
                         LayoutGraph layoutSource) {

        // 第一组

        firstSource = new TransformerSource(transformer);
        secondSource = new LazyValueSupplier(transformer);
        int setSize = ProviderSetFactory.emptySize;
        firstLists = new ProviderSetFactory(
                Collections.emptyList(),
                new ArrayList(2) {{
                    add(dataSource.firstCollection);
                    add(dataSource.secondCollection);
                }});

        firstProvider = CachedProvider.of(new FirstListsProvider(firstLists, 0 ));

        // 第二组

        secondLists = new ProviderSetFactory(
                new ArrayList(4) {{
                    add(dataSource.firstEntry);
                    add(dataSource.secondEntry);
                    add(dataSource.thirdEntry);
                    add(dataSource.fourthEntry);
                }},
                new ArrayList(3) {{
                    add(dataSource.thirdCollection);
                    add(dataSource.fourthCollection);
                    add(dataSource.fifthCollection);
                }});

        secondProvider = CachedProvider.of(new SecondListsProvider(secondLists, 0 ));

        // 组合

        thirdSource = new TransformerOptionsSource(transformer);
        fourthSource = new TransformerStateSource(transformer);
        // The same secondSource instance goes to both the combiner and the aggregator, so the two
        // share it.
        combiner = new SourceCombiner(
                secondSource, thirdSource, dataSource.combinerInput, fourthSource);

        fifthProvider = CachedProvider.of(
                AdLoadedEvent.provider);

        thirdLists = new ProviderSetFactory(
                new ArrayList(1) {{
                    add(dataSource.fifthEntry);
                }},
                new ArrayList(1) {{
                    add(dataSource.sixthCollection);
                }});

        // Unlike the first two list sets, the third is wrapped by ListsWrapper instead of a cached
        // provider.
        wrapper = new ListsWrapper(thirdLists);

        // 聚合器

        aggregator = new ComponentAggregator(
                firstSource,
                secondSource,
                firstProvider,
                secondProvider,
                dataSource.aggregatorInput,
                combiner,
                fifthProvider,
                wrapper);

        // The helper and the mapper are both built from the same layoutSource.
        helper = new ValueSupplier3(layoutSource);

        // 映射器

        mapper = new LayoutMapper(layoutSource);

        // The final provider joins the aggregator, helper and mapper with the toolbar's shared
        // provider.
        sixthProvider = CachedProvider.of(
                new AggregateProvider(
                        aggregator,
                        helper,
                        mapper,
                        toolbar.sharedProvider, 0 ));
    }
}
