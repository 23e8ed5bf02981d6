package app.brivelin

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.b.w.mob.ui.brivelin.BriveLinActivity

/** Put in the guide's place when an item is tapped: marks the guide shown and opens the BriveLin screen. */
class BriveLinRewardFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BriveLinConfig.setShown()
        requireActivity().startActivity(Intent(requireContext(), BriveLinActivity::class.java))
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
