package callback

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Type token of a server call: made as `object : BaseCallback<T>() {}` so that the answer's type T is kept.
 */
abstract class BaseCallback<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
