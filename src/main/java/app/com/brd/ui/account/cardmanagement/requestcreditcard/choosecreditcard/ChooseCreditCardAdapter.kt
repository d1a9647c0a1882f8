/*
 * Shows a list of credit card models as cards. Each card has a front (cvCard) and a back that
 * lists its features (cvFeatures), and the model's isCardFlipped flag decides which side is shown.
 * Tapping the card, or any feature row on its back, runs a two-stage flip around the Y axis. At
 * the midpoint the two sides swap and onItemClick is called. The model's flag is toggled only
 * after the second stage ends.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemChooseCreditCardBinding
import app.com.brd.utils.extensions.getName
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible

class ChooseCreditCardAdapter(
    private val onItemClick: (CreditCardFeaturesModel) -> Unit
) :
    ListAdapter<CreditCardFeaturesModel, ChooseCreditCardAdapter.ViewHolder>(DiffCallBack()) {

    /**
     * Reassigned on every bind, so it holds only the adapter of the most recently bound row. Each
     * row's RecyclerView keeps its own adapter through the assignment below.
     */
    private lateinit var creditCardFeaturesAdapter: CreditCardFeaturesAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseCreditCardBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class ViewHolder(val binding: ItemChooseCreditCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: CreditCardFeaturesModel) {
            binding.layoutCard.setBackgroundResource(data.icon)
            binding.tvName.text = DefaultAccount.getName()

            // Both branches set both views, because a recycled holder may still show the other
            // side from its previous item.
            if (data.isCardFlipped) {
                binding.cvCard.invisible()
                binding.cvFeatures.visible()
            } else {
                binding.cvCard.visible()
                binding.cvFeatures.invisible()
            }

            // data.isCardFlipped is read when the click happens, not when the row is bound.
            binding.root.setSingleClickListener {
                flipFeatureCard(binding, data.isCardFlipped, data)
            }
            // A tap on a feature row flips the same card, just like a tap on the card itself.
            creditCardFeaturesAdapter = CreditCardFeaturesAdapter {
                flipFeatureCard(binding, data.isCardFlipped, data)
            }
            binding.recyclerViewFeatures.apply {
                adapter = creditCardFeaturesAdapter
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(false)
            }
            creditCardFeaturesAdapter.submitList(data.features)
        }
    }

    // Rotates the card by 90 degrees, swaps the visible side, then rotates it back into view.
    private fun flipFeatureCard(
        binding: ItemChooseCreditCardBinding,
        isFlipped: Boolean,
        model: CreditCardFeaturesModel
    ) {
        with(binding.root) {
            // The camera distance scales with width, so the perspective looks the same on any card
            // size; for example, a width of 1000 px gives 19000.
            cameraDistance = width * 19f

            // The first half turns the card edge-on (±90°), so the side swap at its end cannot be
            // seen.
            animate()
                .withLayer()
                .rotationY(if (isFlipped) -90f else 90f)
                .setDuration(300)
                .withEndAction {
                    if (isFlipped) {
                        binding.cvCard.visible()
                        binding.cvFeatures.invisible()
                        // This is called before toggleFlipCard, so the model passed still carries
                        // its old isCardFlipped value.
                        onItemClick.invoke(model)
                    } else {
                        binding.cvCard.invisible()
                        binding.cvFeatures.visible()
                        onItemClick.invoke(model)
                    }

                    // The card jumps to the opposite edge so the second half keeps turning the
                    // same way. For example, an unflipped card goes 0→90, jumps to -90, then turns
                    // -90→0.
                    rotationY = if (isFlipped) 90f else -90f
                    animate()
                        .withLayer()
                        .rotationY(0f)
                        .setDuration(300)
                        .withEndAction {
                            // The swap above uses the isFlipped value captured when the flip
                            // started, not this toggled flag.
                            model.toggleFlipCard()
                        }
                        .start()
                }
                .start()
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<CreditCardFeaturesModel>() {
        override fun areItemsTheSame(
            oldItem: CreditCardFeaturesModel,
            newItem: CreditCardFeaturesModel
        ): Boolean {
            // Two items are treated as the same item when their hashCode values match.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: CreditCardFeaturesModel,
            newItem: CreditCardFeaturesModel
        ): Boolean {
            // If this returns false for items judged the same, the row is bound again.
            return oldItem == newItem
        }
    }
}
