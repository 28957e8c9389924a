package kotlin.jvm.internal

internal class q_2(private val jClass: Class<*>, private val moduleName: String) : d_2 {
    override fun b(): Class<*> = jClass

    /**
     * Equality and hash depend only on jClass; moduleName is ignored.
     */
    override fun equals(other: Any?) = other is q_2 && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
