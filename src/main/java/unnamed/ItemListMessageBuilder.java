/*
 * Builds an item-list message. Before its first change, addItem calls ensureMutable and clears the
 * frozen flag, then appends the built item and returns the builder for chaining.
 */
package unnamed;

public final class ItemListMessageBuilder extends ComponentV3 implements ProtoMessageOrBuilder {
   public ItemListMessageBuilder() {
      super(ItemListMessage.getDefaultInstance());
   }

   public ItemListMessageBuilder(Assertions marker) {
      super(ItemListMessage.getDefaultInstance());
   }

   public final ItemListMessageBuilder addItem(ComponentBuilder2 itemBuilder) {
      if (this.frozen) {
         this.ensureMutable();
         this.frozen = false;
      }

      ItemListMessage.addItem((ItemListMessage) this.message, (ItemMessage) itemBuilder.build());
      return this;
   }
}
