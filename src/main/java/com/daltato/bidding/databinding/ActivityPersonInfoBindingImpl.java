/*
 * Shows a LoginDataEntity.User on the person-info screen and copies edits back into it. setData
 * stores the user and marks 0x1, and the constructor's invalidateAll marks 0x2. executeBindings
 * then reads the head image URL, phone and nickname from the user, and the company name, type,
 * industry and area through user_info, and pushes them into the views. Four
 * InverseBindingListeners, attached only on the 0x2 pass, write company name, area, nickname and
 * phone back into the current mData. Company type and industry are display only, and the avatar is
 * handed to BiddingBindingAdapter.bindImageUrl.
 */
package com.daltato.bidding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BiddingBindingAdapter;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 9 to 16; slots 0 to 8 are tagged views, matching the casts in the private
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.daltato.bidding.R.id.llCompanyType, 9);
        sViewsWithIds.put(com.daltato.bidding.R.id.llndustry, 10);
        sViewsWithIds.put(com.daltato.bidding.R.id.llPhoneNumber, 11);
        sViewsWithIds.put(com.daltato.bidding.R.id.name_layout, 12);
        sViewsWithIds.put(com.daltato.bidding.R.id.llArea, 13);
        sViewsWithIds.put(com.daltato.bidding.R.id.nickname_layout, 14);
        sViewsWithIds.put(com.daltato.bidding.R.id.llHead, 15);
        sViewsWithIds.put(com.daltato.bidding.R.id.tvOk, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * No value is bound to this layout; it is kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener companyNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyNameEdit);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user.user_info != null
            boolean userUser_infoJavaLangObjectNull = false;
            // user
            com.daltato.bidding.model.entity.LoginDataEntity.User user = mData;
            // user.user_info
            com.daltato.bidding.model.entity.LoginDataEntity.User.UserInfo userUser_info1 = null;

            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                // read user.user_info
                userUser_info1 = user.getUser_info();
                // read user.user_info != null
                userUser_infoJavaLangObjectNull = (userUser_info1) != (null);
                if (userUser_infoJavaLangObjectNull) {
                    userUser_info1.setCompany_name(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for areaText into user_info's area text.
     */
    private androidx.databinding.InverseBindingListener areaWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(areaText);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user.user_info != null
            boolean userUser_infoJavaLangObjectNull = false;
            // user.user_info
            com.daltato.bidding.model.entity.LoginDataEntity.User.UserInfo userUser_info = null;
            // user
            com.daltato.bidding.model.entity.LoginDataEntity.User user = mData;

            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                // read user.user_info
                userUser_info = user.getUser_info();
                // read user.user_info != null
                userUser_infoJavaLangObjectNull = (userUser_info) != (null);
                if (userUser_infoJavaLangObjectNull) {
                    userUser_info.setArea_txt(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Nickname lives on the user itself, so only the user needs to be non-null.
     */
    private androidx.databinding.InverseBindingListener nicknameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameEdit);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.daltato.bidding.model.entity.LoginDataEntity.User user = mData;

            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setNickname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * phoneText is a TextView, but any change to its text, including one set from code, is copied
     * into the user's phone.
     */
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneText);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.daltato.bidding.model.entity.LoginDataEntity.User user = mData;

            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: nine tagged views and eight listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so no nested value is watched and onFieldChange has
        // nothing to do.
        super(bindingComponent, root, 0
            , (com.daltato.bidding.widget.ClickGetFocusEditText) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.daltato.bidding.widget.ClickGetFocusEditText) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Binding tags on the mapped views are cleared once they are found. setRootTag then links
        // this binding to root, and invalidateAll schedules the first fill.
        this.companyNameEdit.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.areaText.setTag(null);
        this.companyTypeText.setTag(null);
        this.nicknameEdit.setTag(null);
        this.phoneText.setTag(null);
        this.industryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, which passes both the 0x3 text test and the watcher test, so the next pass fills
     * every view and attaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3 is the generated id of the data variable. Any other id is reported as not taken.
            if (3 == variableId) {
                setData((com.daltato.bidding.model.entity.LoginDataEntity.User) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets 0x1, which passes the 0x3 text test but not the 0x2 watcher test.
     * notifyPropertyChanged(3) then tells observers of this binding that the variable changed.
     */
    @Override
    public void setData(@Nullable com.daltato.bidding.model.entity.LoginDataEntity.User User) {
        this.mData = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returns false for every id, since nothing is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setData arriving mid-pass sets a fresh bit and
        // gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userHeadimgurl = null;
        // mData is read once into a local, so a setData during this pass cannot mix two users'
        // values.
        com.daltato.bidding.model.entity.LoginDataEntity.User user = mData;
        java.lang.String userUser_infoCompany_name = null;
        java.lang.String userUser_infoArea_txt = null;
        java.lang.String userUser_infoCompany_industry_txt = null;
        java.lang.String userPhone1 = null;
        java.lang.String userUser_infoCompany_type_txt = null;
        com.daltato.bidding.model.entity.LoginDataEntity.User.UserInfo userUser_info = null;
        java.lang.String userNickname1 = null;
        java.lang.String userNickname = null;
        java.lang.String userHeadimgurl1 = null;
        java.lang.String userPhone = null;

        // 0x3 means the user changed or this is the initial pass. The getters are plain reads, so
        // edits made to the object elsewhere appear only after setData is called again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user every value stays null, so every bound text view is cleared and
                // bindImageUrl gets null.
                if (user != null) {
                    // read user.headimgurl
                    userHeadimgurl1 = user.getHeadimgurl();
                    // read user.phone
                    userPhone1 = user.getPhone();
                    // read user.user_info
                    userUser_info = user.getUser_info();
                    // read user.nickname
                    userNickname1 = user.getNickname();
                }

                // Example: a user whose user_info is null still shows nickname, phone and avatar,
                // while company name, area, type and industry get null and are cleared.
                if (userUser_info != null) {
                    // read user.user_info.company_type_txt
                    userUser_infoCompany_type_txt = userUser_info.getCompany_type_txt();
                    // read user.user_info.company_name
                    userUser_infoCompany_name = userUser_info.getCompany_name();
                    // read user.user_info.area_txt
                    userUser_infoArea_txt = userUser_info.getArea_txt();
                    // read user.user_info.company_industry_txt
                    userUser_infoCompany_industry_txt = userUser_info.getCompany_industry_txt();
                }
            userHeadimgurl = userHeadimgurl1;
            userPhone = userPhone1;
            userNickname = userNickname1;
        }
        // On the first pass the text is set here, before the watchers are attached, so the initial
        // fill does not write back into the user.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameEdit, userUser_infoCompany_name);
            BiddingBindingAdapter.bindImageUrl(this.avatarImage, userHeadimgurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, userUser_infoArea_txt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyTypeText, userUser_infoCompany_type_txt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEdit, userNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.industryText, userUser_infoCompany_industry_txt);
        }
        // Watchers are attached only on the setup pass. Replacing the user later keeps the same
        // listeners, which read mData afresh on each change.
        if ((dirtyFlags & 0x2L) != 0) {
            // companyTypeText and industryText get no watcher, so they are one-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
