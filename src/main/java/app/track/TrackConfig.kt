package app.track

/**
 * 追踪配置接口
 * @description 这个接口定义了追踪相关的配置参数，包括基本参数和额外参数
 */
interface TrackConfig {
    /**
     * 获取追踪参数
     * @return 追踪参数
     */
    val params: Map<String, Any?>?

    /**
     * 获取额外的追踪参数
     * @return 额外追踪参数
     */
    val extraParams: Map<String, Any?>?
}
