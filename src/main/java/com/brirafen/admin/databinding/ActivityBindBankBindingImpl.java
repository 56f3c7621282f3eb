/*
 * Fills the bank-binding form from a BindBankInfo and a Boolean editable flag, deciding which
 * fields show, which accept input and what text they hold. Each setter records a bit in
 * mDirtyFlags (0x1 for the bank info, 0x2 for the flag, while invalidateAll sets 0x4 for
 * everything) and requests a rebind. executeBindings later takes and clears those bits, derives
 * extra branch bits that say which values to read, and writes only the views whose inputs changed.
 * A null bank info gives an empty form with identity fields enabled; a non-null one fills the text
 * and picks buttons by check state, status and the flag.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.withdraw.BindBankInfo;

public class ActivityBindBankBindingImpl extends ActivityBindBankBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives views without bound expressions fixed slots 20 to 29 in the mapped array so the
        // constructor can hand them to the superclass; slots 0 to 19 hold the views that
        // executeBindings updates.
        sViewsWithIds.put(R.id.ll_infopage, 20);
        sViewsWithIds.put(R.id.btn_chose_banklist, 21);
        sViewsWithIds.put(R.id.ll_bankL2, 22);
        sViewsWithIds.put(R.id.til_bankl2, 23);
        sViewsWithIds.put(R.id.et_loginuser, 24);
        sViewsWithIds.put(R.id.btn_message, 25);
        sViewsWithIds.put(R.id.et_message, 26);
        sViewsWithIds.put(R.id.cb_check_permission, 27);
        sViewsWithIds.put(R.id.tv_register_line, 28);
        sViewsWithIds.put(R.id.tv_remark, 29);
    }
    /**
     * Unnamed containers whose visibility alone is bound, so they get no public field; the root
     * comes from slot 0 and the sections from slots 9 to 13.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ActivityBindBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a 30-entry array indexed by the slots above
        // and by the tags of the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityBindBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            );
        this.btnBankinfoChange.setTag(null);
        this.btnBankinfoSetedit.setTag(null);
        this.btnBanklist.setTag(null);
        this.btnBanklistv2.setTag(null);
        this.btnBindbank.setTag(null);
        this.btnRealnameCheck.setTag(null);
        this.btnRealnameRecheck.setTag(null);
        this.etBankName.setTag(null);
        this.etBankNumber.setTag(null);
        this.etBanktitle.setTag(null);
        this.etIdcard.setTag(null);
        this.etPhone.setTag(null);
        this.etUsername.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSyscode.setTag(null);
        // The tags are cleared once each view sits in the array; setRootTag then stores this
        // binding on the root, and invalidateAll queues the first full pass so the initial null
        // values are rendered.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x4 alone is enough, since every mask tested in
                // executeBindings (0x5, 0x6, 0x7) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setBankInfo((com.brirafen.admin.db.bean.withdraw.BindBankInfo) variable);
        }
        else if (52 == variableId) {
            setStateBankEditable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankInfo(@Nullable com.brirafen.admin.db.bean.withdraw.BindBankInfo BankInfo) {
        // The value is read only in executeBindings; this call just marks bit 0x1, notifies
        // listeners of property 8 and asks for a rebind, so several calls before the next pass
        // lead to one update.
        this.mBankInfo = BankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setStateBankEditable(@Nullable Boolean StateBankEditable) {
        // Same pattern with bit 0x2; a change here touches only the views under masks 0x6 and 0x7,
        // leaving the text fields as they are.
        this.mStateBankEditable = StateBankEditable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindBankInfo bankInfo = mBankInfo;
        Boolean stateBankEditable = mStateBankEditable;
        boolean bankInfoNonNull;
        boolean bankInfoNull;
        int bankInfoNullVisibility;
        // The high bits set below are branch markers, not inputs: they record which side of each
        // null or value test applies, so later blocks call only the getters that side needs. For
        // example, with bank info present, 0x100, 0x400000 and 0x10000000000 mark the check-state
        // tests as live.
        if ((dirtyFlags & 0x7L) != 0) {
            bankInfoNonNull = bankInfo != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (bankInfoNonNull) {
                    dirtyFlags |= 0x100L | 0x400000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x80L | 0x200000L | 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (bankInfoNonNull) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                bankInfoNull = bankInfo == null;
                if (bankInfoNull) {
                    dirtyFlags |= 0x40L | 0x4000L | 0x10000L | 0x10000000L | 0x400000000L | 0x4000000000L;
                } else {
                    dirtyFlags |= 0x20L | 0x2000L | 0x8000L | 0x8000000L | 0x200000000L | 0x2000000000L;
                }
                // VISIBLE only for a null bank info: the bind button and sections 9, 10 and 11
                // appear while nothing is bound and vanish once data exists.
                bankInfoNullVisibility = bankInfoNull ? View.VISIBLE : View.GONE;
            } else {
                bankInfoNull = false;
                bankInfoNullVisibility = 0;
            }
        } else {
            bankInfoNonNull = false;
            bankInfoNull = false;
            bankInfoNullVisibility = 0;
        }

        boolean editable;
        int editableVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null flag to false, so an unset flag hides both bank-list icons and
            // disables the bank name and number fields.
            editable = ViewDataBinding.safeUnbox(stateBankEditable);
            if (editable) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            editableVisibility = editable ? View.VISIBLE : View.GONE;
        } else {
            editable = false;
            editableVisibility = 0;
        }

        // Each getter runs only when its branch bit was set above, which happens only for a
        // non-null bank info in a bank-info or full pass; otherwise the value stays null and is
        // either replaced by an empty string or never written.
        String bankName = (dirtyFlags & 0x2000L) != 0 && bankInfo != null ? bankInfo.getBankName() : null;
        String systemNo = (dirtyFlags & 0x200000000L) != 0 && bankInfo != null ? bankInfo.getSystemNo() : null;
        String userName = (dirtyFlags & 0x8000000L) != 0 && bankInfo != null ? bankInfo.getUserName() : null;
        String bankNm = (dirtyFlags & 0x2000000000L) != 0 && bankInfo != null ? bankInfo.getBankNm() : null;
        String mobileNo = (dirtyFlags & 0x20L) != 0 && bankInfo != null ? bankInfo.getMobileNo() : null;

        boolean statusIsThree = false;
        // Bit 0x1000000000 is set on every pass that has a dirty input and bank info present,
        // including a flag-only pass, because the change and set-edit buttons depend on both
        // inputs. A null status counts as not 3.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            String status = bankInfo != null ? bankInfo.getStatus() : null;
            if (status != null) {
                statusIsThree = status.equals("3");
            }
        }

        boolean checkStateNotThree;
        boolean checkStateTwo;
        boolean checkStateOne;
        if ((dirtyFlags & 0x10000400100L) != 0) {
            // A null check state unboxes to 0, which matches neither 1 nor 2 but does satisfy not
            // 3; for example, a non-null bank info with no check state shows section 12 and hides
            // both real-name buttons.
            int checkState = ViewDataBinding.safeUnbox(bankInfo != null ? bankInfo.getCheckState() : null);
            checkStateNotThree = (dirtyFlags & 0x400000L) != 0 && checkState != 3;
            checkStateTwo = (dirtyFlags & 0x10000000000L) != 0 && checkState == 2;
            checkStateOne = (dirtyFlags & 0x100L) != 0 && checkState == 1;
        } else {
            checkStateNotThree = false;
            checkStateOne = false;
            checkStateTwo = false;
        }

        int realnameCheckVisibility;
        int checkStateNotThreeVisibility;
        int realnameRecheckVisibility;
        String bankNameText;
        String userNameText;
        String bankTitleText;
        String phoneText;
        String sysCodeText;
        if ((dirtyFlags & 0x5L) != 0) {
            // With no bank info the text fields are cleared
            phoneText = bankInfoNull ? "" : mobileNo;
            // Keeps every check-state result false when there is no bank info.
            if (!bankInfoNonNull) {
                checkStateOne = false;
            }
            bankNameText = bankInfoNull ? "" : bankName;
            if (!bankInfoNonNull) {
                checkStateNotThree = false;
            }
            userNameText = bankInfoNull ? "" : userName;
            sysCodeText = bankInfoNull ? "" : systemNo;
            bankTitleText = bankInfoNull ? "" : bankNm;
            if (!bankInfoNonNull) {
                checkStateTwo = false;
            }
            dirtyFlags |= checkStateOne ? 0x100000000L : 0x80000000L;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= checkStateNotThree ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= checkStateTwo ? 0x100000L : 0x80000L;
            }
            // With bank info, check state 1 shows the check button, 2 shows the recheck button,
            // and every value except 3 shows section 12; state 3 hides all three.
            realnameCheckVisibility = checkStateOne ? View.VISIBLE : View.GONE;
            checkStateNotThreeVisibility = checkStateNotThree ? View.VISIBLE : View.GONE;
            realnameRecheckVisibility = checkStateTwo ? View.VISIBLE : View.GONE;
        } else {
            sysCodeText = null;
            bankTitleText = null;
            phoneText = null;
            bankNameText = null;
            userNameText = null;
            checkStateNotThreeVisibility = 0;
            realnameCheckVisibility = 0;
            realnameRecheckVisibility = 0;
        }

        int statusThreeVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            if (!bankInfoNonNull) {
                statusIsThree = false;
            }
            if (statusIsThree) {
                dirtyFlags |= 0x400L | 0x1000000L;
            } else {
                dirtyFlags |= 0x200L | 0x800000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= statusIsThree ? 0x1000L : 0x800L;
            }
            // Section 13 is GONE only when bank info changed and status is not 3; in a flag-only
            // pass this computes VISIBLE, but the view is written only under 0x5, so that value is
            // never applied.
            statusThreeVisibility = (dirtyFlags & 0x5L) != 0 && !statusIsThree ? View.GONE : View.VISIBLE;
        } else {
            statusThreeVisibility = 0;
            statusIsThree = false;
        }

        boolean statusThreeNotEditable;
        if ((dirtyFlags & 0x1000400L) != 0) {
            // Reads the flag again because in a bank-info-only pass the earlier block skipped it
            // and left editable false; without this read, a status-3 record would always get the
            // set-edit button instead of the change button when only the bank info changed.
            editable = ViewDataBinding.safeUnbox(stateBankEditable);
            if ((dirtyFlags & 0x6L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            statusThreeNotEditable = (dirtyFlags & 0x400L) != 0 && !editable;
        } else {
            statusThreeNotEditable = false;
        }

        int bankInfoChangeVisibility;
        int bankInfoSetEditVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            if (!statusIsThree) {
                statusThreeNotEditable = false;
            }
            // For status 3 the flag picks one of two buttons: true shows the change button, false
            // the set-edit button; any other status, or no bank info, hides both.
            boolean statusThreeEditable = statusIsThree ? editable : false;
            dirtyFlags |= statusThreeNotEditable ? 0x4000000L : 0x2000000L;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= statusThreeEditable ? 0x40000000L : 0x20000000L;
            }
            bankInfoChangeVisibility = statusThreeEditable ? View.VISIBLE : View.GONE;
            bankInfoSetEditVisibility = statusThreeNotEditable ? View.VISIBLE : View.GONE;
        } else {
            bankInfoSetEditVisibility = 0;
            bankInfoChangeVisibility = 0;
        }

        // Each group of views is written only when an input it depends on is dirty, so a flag-only
        // change never overwrites text the user has typed into the fields.
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnBankinfoChange.setVisibility(bankInfoChangeVisibility);
            this.btnBankinfoSetedit.setVisibility(bankInfoSetEditVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnBanklist.setVisibility(editableVisibility);
            this.btnBanklistv2.setVisibility(editableVisibility);
            this.etBankName.setEnabled(editable);
            this.etBankNumber.setEnabled(editable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBindbank.setVisibility(bankInfoNullVisibility);
            this.btnRealnameCheck.setVisibility(realnameCheckVisibility);
            this.btnRealnameRecheck.setVisibility(realnameRecheckVisibility);
            TextViewBindingAdapter.setText(this.etBankName, bankNameText);
            TextViewBindingAdapter.setText(this.etBanktitle, bankTitleText);
            // The ID card, phone and name fields accept input only when there is no bank info;
            // once data exists they display it disabled.
            this.etIdcard.setEnabled(bankInfoNull);
            this.etPhone.setEnabled(bankInfoNull);
            TextViewBindingAdapter.setText(this.etPhone, phoneText);
            this.etUsername.setEnabled(bankInfoNull);
            TextViewBindingAdapter.setText(this.etUsername, userNameText);
            this.mboundView10.setVisibility(bankInfoNullVisibility);
            this.mboundView11.setVisibility(bankInfoNullVisibility);
            this.mboundView12.setVisibility(checkStateNotThreeVisibility);
            this.mboundView13.setVisibility(statusThreeVisibility);
            this.mboundView9.setVisibility(bankInfoNullVisibility);
            TextViewBindingAdapter.setText(this.tvSyscode, sysCodeText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
