package app.track

/**
 * 初始化回调接口
 * @description 用于定义初始化完成后的回调方法
 */
interface InitCallback {
    fun onInitialized()
}
