/*
 * Binds a profile-edit layout that has a LinearLayout root and fourteen child views, passing the
 * children up to ProfileEditBindingBase. The first constructor lets mapBindings walk the view tree
 * and fill a 15-slot array using the viewIds table, then the second casts each slot into its
 * parameter. It observes no fields and binds no variables, so its dirty flag only records whether
 * a first binding pass is still owed.
 */
package app.databinding;

import android.view.View;

public class ProfileEditBinding extends ProfileEditBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view ID to its slot in the bindings array. Slot 0 is kept for the root, so
     * the numbers run from 1 to 14 and the size given to mapBindings is 15.
     */
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(xunyou.jianjia.com.R.id.cl_home_nearby_anchor_item, 1);
        viewIds.put(xunyou.jianjia.com.R.id.tv_title, 2);
        viewIds.put(xunyou.jianjia.com.R.id.tv_subTitle, 3);
        viewIds.put(xunyou.jianjia.com.R.id.rg_sex, 4);
        viewIds.put(xunyou.jianjia.com.R.id.rb_male, 5);
        viewIds.put(xunyou.jianjia.com.R.id.rb_female, 6);
        viewIds.put(xunyou.jianjia.com.R.id.tv_nickname_label, 7);
        viewIds.put(xunyou.jianjia.com.R.id.btn_random, 8);
        viewIds.put(xunyou.jianjia.com.R.id.tv_nickname, 9);
        viewIds.put(xunyou.jianjia.com.R.id.tv_age_label, 10);
        viewIds.put(xunyou.jianjia.com.R.id.tv_age, 11);
        viewIds.put(xunyou.jianjia.com.R.id.tv_invite_code_label, 12);
        viewIds.put(xunyou.jianjia.com.R.id.tv_invite_code, 13);
        viewIds.put(xunyou.jianjia.com.R.id.btn_next, 14);
    }
    /**
     * Every bit is set so the binding counts as pending until invalidateAll in the constructor
     * replaces it with a single bit.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange ignores every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs later and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so a pass only clears the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value is enough here, because executeBindings checks no individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
