/*
 * Records the calls made on java.lang.reflect.Proxy fakes into this list, except equals, hashCode
 * and toString, so tests can compare the recorded calls with the expected ones.
 */
package app.listeners

import java.lang.reflect.Proxy

/** Records the calls made on interface fakes as [method name, args...]; a fake answers [answer] or a zero value. */
class Calls : ArrayList<List<Any?>>() {
    inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, a ->
            when (m.name) {
                "equals" -> p === a!![0]
                "hashCode" -> 0
                "toString" -> T::class.java.simpleName
                else -> { add(listOf(m.name) + a.orEmpty()); answer(m.name) ?: zero(m.returnType) }
            }
        } as T

    /**
     * Proxy methods with primitive returns need a non-null value, so boolean, int and long map to
     * false, 0 and 0L. Every other type gets null.
     */
    fun zero(t: Class<*>): Any? = mapOf<Class<*>, Any>(java.lang.Boolean.TYPE to false, Integer.TYPE to 0, java.lang.Long.TYPE to 0L)[t]

    fun names() = map { it[0] }
}
