/*
 * Exception subclass offering only no-argument and message constructors.
 */
package unnamed

class MakeupException : MakeupBaseException {
    constructor() : super() {}
    constructor(message: String?) : super(message) {}

    companion object {
        const val serialVersionUID = 1L
    }
}
