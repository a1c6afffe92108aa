/*
 * Memoizes kClass.java.name for each KClass in a concurrent map, so a repeat lookup for the same
 * class is a single map read.
 */
package app.classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

// Caches the JVM class name of each KClass
object TypeNames {
    val cache = ConcurrentHashMap<KClass<*>, String>()

    fun getClassName(kClass: KClass<*>): String {
        // The check and the put are not atomic, so two threads may both compute a name. Both store
        // the same string, so the result is unchanged.
        var typeName = cache[kClass]
        if (typeName == null) {
            typeName = kClass.java.name
            cache[kClass] = typeName
        }
        return typeName
    }
}
