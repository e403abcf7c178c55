/*
 * Holds a named boolean flag with value semantics: two instances are equal only when both name and
 * value match, and the hash is built from both so equal instances hash alike.
 */
package unnamed

class GateKeeper(val name: String, val value: Boolean) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("GateKeeper(name=")
        builder.append(name)
        builder.append(", value=")
        builder.append(value)
        builder.append(')')
        return builder.toString()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is GateKeeper) {
            return false
        }
        return if (name != o.name) {
            false
        } else {
            value == o.value
        }
    }

    override fun hashCode(): Int {
        // Name hash times 31, plus 1 for true or 0 for false.
        return name.hashCode() * 31 + (if (value) 1 else 0)
    }
}
