/*
 * Marker interface that adds no members to MutableProtoList.
 */
package unnamed;

public interface ProtoList extends MutableProtoList {
}
