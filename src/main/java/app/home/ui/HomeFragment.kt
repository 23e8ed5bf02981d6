package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mob.ui.home.databinding.FragmentHomeBinding

/** The launcher's home: the reward observers and start-up dialogs of BaseRewardFragment, over the feature list. */
class HomeFragment : BaseRewardFragment<FragmentHomeBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater, container, false)
}
