/*
 * Stands for a package by its class. Equality and hashing use only jClass and ignore moduleName.
 */
package kotlin.jvm.internal

internal class PackageReference(override val jClass: Class<*>, private val moduleName: String) : ClassBasedDeclarationContainer {
    override fun equals(other: Any?) = other is PackageReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
