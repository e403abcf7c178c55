/*
 * Builds a TypeAdapter for a type whose raw class carries AdapterAnnotation. create checks the
 * annotation and, when it is present, passes it to createAdapter. createAdapter gets an instance
 * of the annotation's value class through the shared ConstructorConstructor and turns that
 * instance into an adapter according to its kind. A type without the annotation gets null from
 * create.
 */
package unnamed;

public final class AdapterBindingFactory implements ResourceFactory {
    public final ConstructorConstructor constructorConstructor;

    public AdapterBindingFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson resourceGson, TypeToken<T> dataSource) {
        TypeAdapter<T> typeAdapter;
        // Only the raw class is checked, so the annotation has to be on the class itself; type
        // arguments play no part in the lookup.
        Class<? super T> cls = dataSource.rawType;
        AdapterAnnotation jsonAdapter = (AdapterAnnotation) cls.getAnnotation(AdapterAnnotation.class);
        if (jsonAdapter == null) {
            typeAdapter = null;
        } else {
            // This cast is unchecked; the adapter's real type depends on the value class named in
            // the annotation.
            typeAdapter = (TypeAdapter<T>) createAdapter(this.constructorConstructor, resourceGson, dataSource, jsonAdapter);
        }
        return typeAdapter;
    }

    public final TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> typeToken, AdapterAnnotation jsonAdapter) {
        TypeAdapter adapterBindingFactory;
        Class<?> value = jsonAdapter.value();
        // The constructor lookup for the annotation's value class supplies the instance that the
        // branches below classify.
        Object construct = constructorConstructor.get(new TypeToken<>(value)).construct();
        // TypeAdapter is tested first, so an instance that is both a TypeAdapter and a
        // ResourceFactory is used directly and its create is never called.
        if (construct instanceof TypeAdapter) {
            adapterBindingFactory = (TypeAdapter) construct;
        } else if (construct instanceof ResourceFactory) {
            // The factory gets the same gson and type token and may return null; that null reaches
            // the final return unwrapped.
            adapterBindingFactory = ((ResourceFactory) construct).create(gson, typeToken);
        } else {
            boolean z = construct instanceof Serializer;
            // One object may implement Serializer, Deserializer or both; the missing side goes to
            // TreeTypeAdapter as null.
            if ((z) || (construct instanceof Deserializer)) {
                adapterBindingFactory = new TreeTypeAdapter(z ? (Serializer) construct : null, (construct instanceof Deserializer ? (Deserializer) construct : null), gson, typeToken);
            } else {
                // Any other kind of instance is rejected with an IllegalArgumentException naming
                // its class and the target type.
                StringBuilder disallowedType = new StringBuilder("Invalid attempt to bind an instance of ");
                disallowedType.append(construct.getClass().getName());
                disallowedType.append(" as a @JsonAdapter for ");
                disallowedType.append(typeToken.toString());
                disallowedType.append(". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
                throw new IllegalArgumentException(disallowedType.toString());
            }
        }
        // The null-safe wrapper is added only when nullSafe() is true and an adapter exists; a
        // null result is returned as it is.
        return adapterBindingFactory == null || !jsonAdapter.nullSafe() ? adapterBindingFactory : new NullSafeTypeAdapter(adapterBindingFactory);
    }
}
