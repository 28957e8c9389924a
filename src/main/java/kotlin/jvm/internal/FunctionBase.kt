package kotlin.jvm.internal

/**
 * Function type that also reports how many parameters it takes.
 */
interface FunctionBase<out R> : Function<R> {
    /**
     * The arity of the function.
     */
    public val arity: Int
}
