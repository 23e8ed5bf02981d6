package app.ad.flyweight

import android.app.Application
import com.b.w.ad.gromore.GroMoreAdWorkshop
import com.b.w.ad.ks.KSAdWorkshop
import com.b.w.ad.pangle.PangleAdWorkshop
import com.b.w.ad.tencent.TencentAdWorkshop
import com.b.w.ad.topon.TopOnAdWorkshop
import core.AdContext

/** The platform workshops by platform id. */
object AdLoaderRegistry {
    private val loaders = LinkedHashMap<Int, AdLoader>()

    fun register(loader: AdLoader) {
        loaders[loader.platformId()] = loader
    }

    fun loaderFor(code: Int?): AdLoader? = loaders[code]

    /** Called by the Application at start: creates the workshops and inits their SDKs. */
    @JvmStatic
    fun init(application: Application) {
        AdContext.context = application
        listOf(PangleAdWorkshop(), TencentAdWorkshop(), KSAdWorkshop(), GroMoreAdWorkshop(), TopOnAdWorkshop()).forEach {
            register(it)
            it.init(application)
        }
    }
}
