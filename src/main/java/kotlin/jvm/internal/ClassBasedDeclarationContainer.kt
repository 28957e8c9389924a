package kotlin.jvm.internal

/**
 * A class reference that hands back the Java class it stands for.
 */
interface ClassBasedDeclarationContainer {
    val jClass: Class<*>
}
