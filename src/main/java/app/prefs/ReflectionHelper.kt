/*
 * Finds a class and a public static method taking one String, both named by decoded strings. It
 * calls the method with key and returns the result if it is a String, otherwise "". Reflection
 * failures propagate as the declared exceptions.
 */
package app.prefs

import android.annotation.SuppressLint
import strings.StringDecoder
import java.lang.reflect.InvocationTargetException

/**
 * 反射辅助类
 */
object ReflectionHelper {

    @SuppressLint("PrivateApi")
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun invokeStatic(key: String): String {
        val clazzName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val clazz = Class.forName(clazzName)
        val method = clazz.getMethod(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            String::class.java
        )
        // For a static method invoke ignores the receiver, so clazz acts like null.
        val result = method.invoke(clazz, key)
        return if (result is String) result else ""
    }
}
