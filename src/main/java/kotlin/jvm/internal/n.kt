/*
 * Gathers cast and function-arity checks that fail with a ClassCastException whose stack trace has
 * this object's frames removed. a and c cast to a list, and b checks that a value is a function of
 * a given arity by using d and e. Every failure path runs through h, i, g and f, which build the
 * message and throw.
 */
package kotlin.jvm.internal

object n {
    @JvmStatic
    fun a(obj: Any?): List<Any?>? {
        // An o.a value that is not also an o.b is rejected before the list cast is attempted.
        if (obj is kotlin.jvm.internal.o.a) {
            if (obj !is kotlin.jvm.internal.o.b) {
                h(obj, "kotlin.collections.MutableList")
            }
        }
        return c(obj)
    }

    @JvmStatic
    fun b(obj: Any?, i: Int): Any? {
        // null passes for any arity, as does a function whose arity equals i.
        if (obj == null || e(obj, i)) {
            return obj
        }
        // For example, a Function1 checked with i = 2 fails with "... cannot be cast to
        // kotlin.jvm.functions.Function2".
        h(obj, "kotlin.jvm.functions.Function" + i)
        return obj
    }

    @JvmStatic
    fun c(obj: Any?): List<Any?>? {
        try {
            // null casts without error because the target type is nullable.
            return obj as List<Any?>?

        } catch (e: ClassCastException) {
            throw g(e)
        }
    }

    @JvmStatic
    fun d(obj: Any?): Int {
        // g_2 is tested first, so its arity property wins over any FunctionN interface it also
        // implements.
        if (obj is g_2) {
            return obj.arity
        }
        if (obj is Function0<*>) {
            return 0
        }
        if (obj is Function1<*, *>) {
            return 1
        }
        if (obj is Function2<*, *, *>) {
            return 2
        }
        if (obj is Function3<*, *, *, *>) {
            return 3
        }
        if (obj is Function4<*, *, *, *, *>) {
            return 4
        }
        if (obj is Function5<*, *, *, *, *, *>) {
            return 5
        }
        if (obj is Function6<*, *, *, *, *, *, *>) {
            return 6
        }
        if (obj is Function7<*, *, *, *, *, *, *, *>) {
            return 7
        }
        if (obj is Function8<*, *, *, *, *, *, *, *, *>) {
            return 8
        }
        if (obj is Function9<*, *, *, *, *, *, *, *, *, *>) {
            return 9
        }
        if (obj is Function10<*, *, *, *, *, *, *, *, *, *, *>) {
            return 10
        }
        if (obj is Function11<*, *, *, *, *, *, *, *, *, *, *, *>) {
            return 11
        }
        if (obj is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 12
        }
        if (obj is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 13
        }
        if (obj is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 14
        }
        if (obj is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 15
        }
        if (obj is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 16
        }
        if (obj is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 17
        }
        if (obj is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 18
        }
        if (obj is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 19
        }
        if (obj is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 20
        }
        if (obj is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) {
            return 21
        }
        // Values that match none of these types give -1.
        return if (obj is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 22 else -1
    }

    @JvmStatic
    fun e(obj: Any?, i: Int): Boolean {
        // Requires kotlin.Function, so a g_2 that is not a Function never matches.
        return obj is kotlin.Function<*> && d(obj) == i
    }

    // drops this class's frames from the stack trace
    @JvmStatic
    private fun <T : Throwable> f(th: T): T {
        Intrinsics.sanitizeStackTrace(th, n::class.java.name)
        return th
    }

    @JvmStatic
    fun g(classCastException: ClassCastException): ClassCastException {
        // Never returns normally, and the declared return type lets callers write throw g(e).
        throw f(classCastException)
    }

    @JvmStatic
    fun h(obj: Any?, str: String) {
        // A null value is reported by the text "null" instead of a class name.
        i((if (obj == null) "null" else obj.javaClass.getName()) + " cannot be cast to " + str)
    }

    @JvmStatic
    fun i(str: String) {
        throw g(ClassCastException(str))
    }
}
