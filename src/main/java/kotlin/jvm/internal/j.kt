package kotlin.jvm.internal

/**
 * Wraps a Java Class, exposed through b, and derives equality, hash code and text from it, so two
 * instances are equal when their classes are equal.
 */
class j(jClass: Class<*>, moduleName: String) : c {
    private val a: Class<*> = jClass

    override fun b(): Class<*> {
        return a
    }


    override fun equals(obj: Any?): Boolean {
        return obj is j && b() == obj.b()
    }


    override fun hashCode(): Int {
        return b().hashCode()
    }


    override fun toString(): String {
        return b().toString() + " (Kotlin reflection is not available)"
    }
}
