/*
 * Builds and caches one TypeSchema per message class, choosing how to assemble it from the class's
 * kind and from the info that the holder's registry returns for it. schemaFor first checks the
 * concurrent cache, then validates the class, then picks either a delegating schema or a
 * reflective one, each in a lite or full variant. The new schema is stored with putIfAbsent, so
 * callers running at the same time share whichever instance was stored first. INSTANCE gives a
 * shared registry, though the public constructor also allows separate registries with their own
 * caches.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public SchemaRegistry() {
      this.factory = new SchemaRegistryHolder();
    }

    public final TypeSchema schemaFor(Class<?> messageType) {
      Charset charset = ProtoEncoding.CHARSET;
      // A null class fails here before any cache lookup, since ConcurrentHashMap would reject a
      // null key anyway.
      Objects.requireNonNull(messageType, "messageType");
      TypeSchema zExceptionList = (TypeSchema)this.schemaCache.get(messageType);
      if (zExceptionList == null) {
        SchemaRegistryHolder caller = this.factory;
        Objects.requireNonNull(caller);
        Class<?> fCFailureType = SchemaSupport.generatedMessageClass;
        // Lite classes always pass; other classes are rejected only when the generated message
        // class is known and is not a supertype, so with it null any class proceeds.
        if (!LiteMessage.class.isAssignableFrom(messageType)) {
          Class<?> formFactoryForModel = SchemaSupport.generatedMessageClass;
          if (formFactoryForModel != null && !formFactoryForModel.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
          }
        }
        TypedValueSource typedValueSource = caller.registry.infoFor(messageType);
        // Enabled sources get a DelegatingSchema wrapping the source's target; otherwise a
        // ReflectiveSchema is built from the source and the field helpers.
        if (typedValueSource.isEnabled()) {
          if (LiteMessage.class.isAssignableFrom(messageType)) {
            UnknownFieldHandler formFactory2ForModel2 = SchemaSupport.liteUnknownFields;
            ExtensionHandler schemaFullForModel = ExtensionSchemas.LITE_SCHEMA;
            ExtensionHandler schemaLiteForModel = ExtensionSchemas.LITE_SCHEMA;
            FilterTarget target = typedValueSource.getTarget();
            zExceptionList = new DelegatingSchema<>(formFactory2ForModel2, schemaLiteForModel, target);
          }
          else {
            FullUnknownFieldHandler formFactoryForModel2 = SchemaSupport.fullUnknownFields;
            FullExtensionHandler schemaFullForModel2 = ExtensionSchemas.FULL_SCHEMA;
            // The full path needs FULL_SCHEMA to be loaded; when it is null, building stops with
            // IllegalStateException.
            if (schemaFullForModel2 != null) {
              FilterTarget target2 = typedValueSource.getTarget();
              zExceptionList = new DelegatingSchema<>(formFactoryForModel2, schemaFullForModel2, target2);

            }
            else {
              throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
            }
          }
        }
        else {
          boolean legacyGeneratedMessageLite$GeneratedExtension;
          if (LiteMessage.class.isAssignableFrom(messageType)) {
            legacyGeneratedMessageLite$GeneratedExtension = false;
            // A count of exactly one selects the variant that is given an extension handler; any
            // other count, including zero, passes null for it.
            if (typedValueSource.getCount() == 1) {
              legacyGeneratedMessageLite$GeneratedExtension = true;
            }
            if (legacyGeneratedMessageLite$GeneratedExtension) {
              InstanceFactory listFactoryForModel = InstanceFactories.lite;
              LiteListFieldSchema listMergerForFile = ListFieldSchemas.lite;
              UnknownFieldHandler formFactory2ForModel3 = SchemaSupport.liteUnknownFields;
              ExtensionHandler schemaFullForModel3 = ExtensionSchemas.LITE_SCHEMA;
              MapHandler schemaLiteForModel3 = MapSchemas.lite;
              zExceptionList = ReflectiveSchema.create(typedValueSource, listFactoryForModel, listMergerForFile, formFactory2ForModel3, (ExtensionHandler<?>) schemaFullForModel3,schemaLiteForModel3);
            }
            else {
              InstanceFactory listFactoryForModel2 = InstanceFactories.lite;
              LiteListFieldSchema listMergerForFile2 = ListFieldSchemas.lite;
              UnknownFieldHandler formFactory2ForModel4 = SchemaSupport.liteUnknownFields;
              MapHandler schemaLiteForModel4 = MapSchemas.lite;
              zExceptionList = ReflectiveSchema.create(typedValueSource, listFactoryForModel2, listMergerForFile2, formFactory2ForModel4, null, schemaLiteForModel4);
            }
          }
          else {
            legacyGeneratedMessageLite$GeneratedExtension = false;
            if (typedValueSource.getCount() == 1) {
              legacyGeneratedMessageLite$GeneratedExtension = true;
            }
            if (legacyGeneratedMessageLite$GeneratedExtension) {
              InstanceFactory listFactoryForModel3 = InstanceFactories.full;
              ListFieldSchemaFull listMergerForFile3 = ListFieldSchemas.full;
              FullUnknownFieldHandler formFactoryForModel3 = SchemaSupport.fullUnknownFields;
              FullExtensionHandler schemaFullForModel4 = ExtensionSchemas.FULL_SCHEMA;
              if (schemaFullForModel4 != null) {
                MapHandler schemaLiteForModel5 = MapSchemas.full;
                zExceptionList = ReflectiveSchema.create(typedValueSource, listFactoryForModel3, listMergerForFile3, formFactoryForModel3, schemaFullForModel4, schemaLiteForModel5);
              }
              else {
                throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
              }
            }
            else {
              InstanceFactory listFactoryForModel4 = InstanceFactories.full;
              ListFieldSchemaFull listMergerForFile4 = ListFieldSchemas.full;
              // Unlike the count-one full branch, this one uses the plain unknown-field handler
              // and needs no FULL_SCHEMA check.
              UnknownFieldHandler formFactory2ForModel5 = SchemaSupport.plainUnknownFields;
              MapHandler schemaLiteForModel6 = MapSchemas.full;
              zExceptionList = ReflectiveSchema.create(typedValueSource, listFactoryForModel4, listMergerForFile4, formFactory2ForModel5, null, schemaLiteForModel6);
            }
          }
        }
        // If another thread stored a schema for this class first, that one is returned and the
        // schema built here is dropped.
        TypeSchema pendingUserAttribute2 = (TypeSchema)this.schemaCache.putIfAbsent(messageType, zExceptionList);
        if (pendingUserAttribute2 != null) {
          return pendingUserAttribute2;
        }
      }
        return zExceptionList;
    }

    /**
     * Its registry supplies the per-class info that drives the schema choice.
     */
    public final SchemaRegistryHolder factory;


    /**
     * Keys are message classes and values their schemas; nothing here removes entries, so each
     * class is built once per registry except when concurrent callers race, which putIfAbsent
     * resolves.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
  }
