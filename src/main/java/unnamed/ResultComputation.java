package unnamed;

// Computation that asks the ProviderHost's service for the result of a request
public final class ResultComputation implements ComputationRunner.Computation {
    public final ProviderHost provider;
    public final RequestParams request;

    public ResultComputation(ProviderHost provider, RequestParams request) {
        this.provider = provider;
        this.request = request;
    }

    /**
     * The stored request is passed unchanged, and whatever the service returns becomes this
     * computation's result.
     */
    @Override
    public final Object computeResult() {
        // Delegate to ProviderHost's service, using the request parameters
        return provider.service.compute(request);
    }
}
