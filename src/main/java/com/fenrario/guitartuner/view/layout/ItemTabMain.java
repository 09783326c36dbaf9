/*
 * Tab button built in code from an icon, a label and a flag that lets it be locked. It inflates
 * its layout and binds its views. It shows a lock icon and a dim overlay while the flag is set and
 * no purchase is recorded. It shows a "what new" badge only on the tab whose label matches one
 * string resource, until a stored preference hides it. setClick applies the selection colours, and
 * taps go to the ItemClickListener set through setOnClickItem.
 */
package com.fenrario.guitartuner.view.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;

import unnamed.PurchaseChecker;

public class ItemTabMain extends RelativeLayout {
    private ItemClickListener clickListener;

    @BindView(R.id.g3)
    ImageView imvIcon;

    @BindView(R.id.p3)
    AppCompatTextView txtName;

    @BindView(R.id.q3)
    View viewLine;

    @BindView(R.id.ft)
    ImageView imvBg;

    @BindView(R.id.qi)
    View whatNew;

    @BindView(R.id.g_)
    ImageView imvLock;

    @BindView(R.id.bf)
    View bgLockDim;

    private String name;
    private boolean lockable;

    public ItemTabMain(Context context, int drawableId, String name, boolean lockable) {
        super(context);
        // Both fields are set before initViews, since updateLockState reads lockable and
        // setContent reads name.
        this.name = name;
        this.lockable = lockable;
        initViews();
        setContent(drawableId);
    }

    private void initViews() {
        inflate(getContext(), R.layout.b4, this);
        // Binding must come after inflate, because the bound ids exist only in the inflated
        // layout.
        ButterKnife.bind(this);
        setOnClickListener(this::onItemClick);
        updateLockState();
    }

    private void onItemClick(View view) {
        clickListener.onClick();
    }

    /**
     * Checks the purchase again on each call, so calling it after a purchase removes the lock
     * overlay.
     */
    public void updateLockState() {
        imvLock.setVisibility(isLocked() ? VISIBLE : GONE);
        bgLockDim.setVisibility(isLocked() ? VISIBLE : GONE);
    }

    public void setContent(int drawableId) {
        imvIcon.setImageResource(drawableId);
        txtName.setText(name);
        updateWhatNewBadge();
    }

    public void updateWhatNewBadge() {
        String whatNewName = getResources().getString(R.string.f2);
        // The stored flag defaults to false when absent, so the badge shows until something saves
        // true; INVISIBLE keeps the badge's space in the layout.
        if (name.equals(whatNewName) && (!Hawk.get("is_hide_what_new", false))) {
            whatNew.setVisibility(VISIBLE);
        } else {
            whatNew.setVisibility(INVISIBLE);
        }
    }


    public void setOnClickItem(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The selected state tints the line, the icon and the label with one colour; the unselected
     * state clears the icon tint with a transparent filter rather than recolouring it.
     */
    public void setClick(boolean isClicked) {
        if (isClicked) {
            viewLine.setBackgroundColor(getResources().getColor(R.color.dp));
            imvIcon.setColorFilter(getResources().getColor(R.color.dp));
            txtName.setTextColor(getResources().getColor(R.color.dp));
        } else {
            viewLine.setBackgroundColor(getResources().getColor(R.color.dn));
            imvIcon.setColorFilter(Color.TRANSPARENT);
            txtName.setTextColor(getResources().getColor(R.color.dn));
        }
    }

    public interface ItemClickListener {
        void onClick();
    }

    /**
     * Reads the label on screen, which setContent filled from name.
     */
    public String getName() {
        return txtName.getText().toString();
    }

    public boolean isLocked() {
        return lockable && !PurchaseChecker.isPurchased(getContext());
    }
}
