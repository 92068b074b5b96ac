/*
 * Renders a loyalty-program registration flow as one RecyclerView list whose rows are marker
 * objects and `Children` entries, each mapped to its own binder in `init`. `submitData` seeds the
 * list and the response used to prefill the two forms; each form is filled only on its first bind
 * afterwards. The "now", "later", edit, add and cancel buttons rebuild the whole list from the
 * shared `addedChildren` and `editedChild` state. On register, the form holders are found again
 * through `formsHolderMap` by the current list index, validated, and either passed to
 * `onSubmitForm` or turned into one error toast.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Modules.Form.FormHelper
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyResponse
import com.mivivik.library.Pages.CardBenefit.models.Children
import com.mivivik.library.Pages.CardBenefit.registerPage.DatePickerFragmentNew
import com.mivivik.library.R
import com.mivivik.library.Utility.BVH
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.onUi
import com.mivivik.library.Utility.registerBinding
import com.mivivik.library.Utility.setVisible
import com.mivivik.library.databinding.ItemChildrenFormBinding
import com.mivivik.library.databinding.ItemRegisterLoyaltyProgramContemplementaryDataFormBinding
import com.mivivik.library.databinding.ItemRegisterLoyaltyProgramFormBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

import java.lang.ref.WeakReference

class RegisterToLoyaltyProgramAdapter(
    private val listener: OnRegisterFormInteractions
) : MultiRecyclerAdapter<Any>() {

    /**
     * Re-binds every RegisterButton row so `bindRegisterButton` re-reads this flag and updates the
     * button's enabled state.
     */
    var isLoading = false
        set(value) {
            field = value
            data.forEachIndexed { index, item ->
                if (item is RegisterToLoyaltyProgramItemType.RegisterButton) {
                    notifyItemChanged(index, Unit)
                }
            }
        }

    /**
     * Set only by `submitData`. It is read when a form is prefilled and when register is clicked,
     * so reading it before `submitData` throws the lateinit access exception.
     */
    private lateinit var dataToVerify: ActivateLoyaltyResponse
    private lateinit var startedConsentSettings: ActivateLoyaltyResponse

    /**
     * The child currently loaded into the children editor. While it is here it is out of
     * `addedChildren`, and starting another edit puts it back.
     */
    private var editedChild: Children? = null

    /**
     * Order here is the order of the child rows and of the list handed to `onSubmitForm`.
     */
    private val addedChildren = mutableListOf<Children>()

    var onUserInputtedData: (ActivateLoyaltyResponse) -> Unit = {}

    /**
     * offlineId comes from `dataToVerify.offlineCdbId`. When the complementary form is not in the
     * list, the third argument is null and the children list is empty.
     */
    var onSubmitForm: (offlineId: Int?, data: BaseFormData, ComplementaryFormData?, List<Children>) -> Unit = { _, _, _, _ -> }

    // Forms that still have to be filled from dataToVerify the next time they are bound
    private var formsToVerify = mutableSetOf<Any>()
    /**
     * Keyed by adapter position at bind time. If no entry exists or the holder was collected,
     * `get()` yields null and the register click treats that form as absent.
     */
    private val formsHolderMap = HashMap<Int, WeakReference<RecyclerView.ViewHolder>>()

    // Keeps the complementary form wrapper reachable so its weak map entry stays valid
    private var complementaryFormHolder: RecyclerView.ViewHolder? = null


    /**
     * Each predicate picks a row type for an item. Plain `Children` objects are the child rows
     * themselves, not markers.
     */
    init {
        registerBinding({ it is RegisterToLoyaltyProgramItemType.RegisterForm }, this::bindRegisterForm, ItemRegisterLoyaltyProgramFormBinding::inflate)
        registerBinding({ it is RegisterToLoyaltyProgramItemType.ContemplementaryDataForm }, this::bindComplementaryDataForm, ItemRegisterLoyaltyProgramContemplementaryDataFormBinding::inflate)
        register({ it is RegisterToLoyaltyProgramItemType.ContemplementaryDataNow }, this::bindComplementaryDataNow, ::ComplementaryDataNowVH, R.layout.item_register_loyalty_program_contemplementary_data_button)
        register({ it is RegisterToLoyaltyProgramItemType.ContemplementaryDataLater }, this::bindComplementaryDataLater, ::ComplementaryDataLaterVH, R.layout.item_register_loyalty_program_contemplementary_data_later_button)
        register({ it is RegisterToLoyaltyProgramItemType.RegisterButton }, this::bindRegisterButton, ::RegisterButtonVH, R.layout.item_register_loyalty_program_register_button)
        register({ it is RegisterToLoyaltyProgramItemType.ChildrenHeader }, this::bindChildrenHeader, ::ChildrenHeaderVH, R.layout.item_children_header)
        registerBinding({ it is RegisterToLoyaltyProgramItemType.ChildrenForm }, this::bindChildrenForm, ItemChildrenFormBinding::inflate)
        register({ it is Children }, this::bindChildRow, ::ChildrenRowVH, R.layout.item_children_row)
        register({ it is RegisterToLoyaltyProgramItemType.AddChildrenButton }, this::bindAddChildrenButton, ::AddChildrenButtonVH, R.layout.item_register_add_children_button)
    }

    fun submitData(
        elements: List<Any?>?,
        startedConsentSettings: ActivateLoyaltyResponse,
        activateLoyaltyResponse: ActivateLoyaltyResponse
    ) {
        // A fresh set on every submit makes both forms prefill from the new response the next time
        // they bind.
        formsToVerify = mutableSetOf(
            RegisterToLoyaltyProgramItemType.RegisterForm,
            RegisterToLoyaltyProgramItemType.ContemplementaryDataForm
        )
        dataToVerify = activateLoyaltyResponse
        this.startedConsentSettings = startedConsentSettings
        super.setData(elements, false)
    }

    private fun bindRegisterForm(bvh: BVH<ItemRegisterLoyaltyProgramFormBinding>, item: Any?, position: Int) {
        val vh = RegisterFormVH(bvh.bindings)
        formsHolderMap[position] = WeakReference(vh)
        // The marker is removed after the first fill, so later binds only re-attach listeners and
        // do not fill again.
        if (formsToVerify.contains(RegisterToLoyaltyProgramItemType.RegisterForm)) {
            vh.fillForm(dataToVerify, startedConsentSettings) { onUserInputtedData(it) }
            formsToVerify.remove(RegisterToLoyaltyProgramItemType.RegisterForm)
        }
        vh.prepareListeners { onUserInputtedData(it) }
    }

    private fun bindComplementaryDataForm(bvh: BVH<ItemRegisterLoyaltyProgramContemplementaryDataFormBinding>, item: Any?, position: Int) {
        val vh = ComplementaryDataFormVH(bvh.bindings)
        complementaryFormHolder = vh
        formsHolderMap[position] = WeakReference(vh)
        if (formsToVerify.contains(RegisterToLoyaltyProgramItemType.ContemplementaryDataForm)) {
            vh.fillForm(dataToVerify)
            formsToVerify.remove(RegisterToLoyaltyProgramItemType.ContemplementaryDataForm)
        }
    }

    private fun bindChildRow(vh: ChildrenRowVH, item: Children, position: Int) {
        vh.itemView.apply {
            findViewById<TextView>(R.id.item_child_data_name).text = item.firstName
            findViewById<TextView>(R.id.item_child_data_birth_date).text = item.birthDate
            findViewById<ImageView>(R.id.item_child_data_child_image_view)
                .setImageResource(R.drawable.children)
            // Example: with `addedChildren` = [A, B], editing B leaves [A] with B in the editor;
            // then editing A puts B back, giving [B] with A in the editor. The list is rebuilt
            // with the editor row.
            findViewById<TextView>(R.id.item_child_data_edit_data).setOnClickListener {
                editedChild?.let { addedChildren.add(it) }
                editedChild = item
                addedChildren.remove(item)
                createComplementaryItemsDataSet(forceUpdate = true)
            }
            // Hides the separator only under the last child. With three children, indexes 0 and 1
            // show it (index < 2) and index 2 does not.
            findViewById<View>(R.id.separator).setVisible(
                addedChildren.indexOf(item) < (addedChildren.size - 1)
            )
        }
    }

    private fun bindComplementaryDataNow(vh: ComplementaryDataNowVH, item: Any, position: Int) {
        // Expands the list to the complementary form with the children editor.
        vh.itemView.findViewById<Button>(R.id.register_to_loyalty_program_create_create).setOnClickListener {
            createComplementaryItemsDataSet()
        }
    }

    private fun bindComplementaryDataLater(vh: ComplementaryDataLaterVH, item: Any, position: Int) {
        vh.itemView.findViewById<Button>(R.id.register_to_loyalty_program_create_create).setOnClickListener {
            // Collapses back to the base form. `addedChildren` is not cleared, so those rows
            // return when the list is expanded again.
            setData(
                listOf(
                    RegisterToLoyaltyProgramItemType.RegisterForm,
                    RegisterToLoyaltyProgramItemType.ContemplementaryDataNow,
                    RegisterToLoyaltyProgramItemType.RegisterButton
                ), true
            )
        }
    }

    private fun bindRegisterButton(vh: RegisterButtonVH, item: Any, position: Int) {
        vh.itemView.apply {
            // Disabled while `isLoading` is true, which blocks repeated submits.
            findViewById<Button>(R.id.register_to_loyalty_program_register_button).isEnabled = !isLoading
            findViewById<Button>(R.id.register_to_loyalty_program_register_button).setOnClickListener {
                onUi {
                    // Looks the holder up by where the marker sits in `data` now. If the form is
                    // not in the list, the index is -1, and the lookup gives null.
                    val registerFormVH = (formsHolderMap[data.indexOfFirst { it is RegisterToLoyaltyProgramItemType.RegisterForm }]?.get() as? RegisterFormVH)
                    var errorTextRegisterForm = registerFormVH?.isValid()
                    val contemplementaryFormVH = (formsHolderMap[data.indexOfFirst { it is RegisterToLoyaltyProgramItemType.ContemplementaryDataForm }]?.get() as? ComplementaryDataFormVH)
                    var errorTextContemplementary = contemplementaryFormVH?.isValid()

                    // Without the complementary form, only the base form is validated, and a null
                    // or empty error text counts as valid.
                    if (contemplementaryFormVH == null) {
                        if (!errorTextRegisterForm.isNullOrEmpty()){
                            TopToast.show(errorTextRegisterForm, 0, 2500L)
                        }else {
                            registerFormVH?.getFormData()?.apply {
                                onSubmitForm.invoke(dataToVerify.offlineCdbId, this, null, emptyList())
                            }
                        }
                    } else {
                        // Both error texts must be null or empty. If the register holder is null,
                        // nothing is submitted.
                        if (errorTextRegisterForm.isNullOrEmpty() && errorTextContemplementary.isNullOrEmpty()) {
                            registerFormVH?.getFormData()?.apply {
                                onSubmitForm.invoke(dataToVerify.offlineCdbId, this, contemplementaryFormVH.getFormData(), addedChildren)
                            }
                        } else {
                            // Example: base error "E1" and complementary "E2" give "E1", a line
                            // separator, "E2" in one toast. Only "E2" failing shows "E2" alone.
                            if (!errorTextRegisterForm.isNullOrEmpty() && !errorTextContemplementary.isNullOrEmpty()) {
                                errorTextRegisterForm += "${System.lineSeparator()}$errorTextContemplementary"
                            } else if (!errorTextContemplementary.isNullOrEmpty()) {
                                errorTextRegisterForm = errorTextContemplementary
                            }
                            TopToast.show(errorTextRegisterForm, 0, 2500L)
                        }
                    }
                }
            }
            FormHelper.prepareEnclosureLoginForm(findViewById<TextView>(R.id.enclosure))
        }
    }

    private fun bindChildrenForm(bvh: BVH<ItemChildrenFormBinding>, item: Any, position: Int) {
        val bindings = bvh.bindings
        val vh = ChildrenFormVH(bindings)
        // A new holder is made on each bind and is prefilled only when a child is being edited, so
        // adding a new child starts from an empty editor.
        editedChild?.let {
            vh.setChildDataForm(it)
        }
        bindings.apply {
            // Replaces the editor row with the add-child button and leaves editing mode.
            itemChildrenFormCancel.setOnClickListener {
                editedChild?.let { addedChildren.remove(it) }
                createComplementaryItemsDataSetWithoutChildrenForm(forceUpdate = true)
                editedChild = null
            }

            itemChildrenFormAddChild.setOnClickListener {
                // Invalid input keeps the editor as is. Valid input is appended to the end of
                // `addedChildren`, and the list is rebuilt with an empty editor.
                if (vh.isValid()) {
                    addedChildren.add(vh.getChildDataForm())
                    editedChild = null
                    createComplementaryItemsDataSet(forceUpdate = true)
                }
            }

            itemChildrenFormBirthDate.edit.apply toggle@{
                // Not focusable, so a tap opens the date picker instead of the keyboard.
                isFocusable = false
                setOnClickListener { v ->
                    UI.hideSoftInput(v.findFocus())

                    val dpfn = DatePickerFragmentNew.newInstance()
                    // The picked date is handed straight to the editor holder that opened the
                    // picker.
                    dpfn.onDateSelected = vh::onDateSet
                    dpfn.show()
                }
            }
        }
    }

    private fun bindAddChildrenButton(vh: AddChildrenButtonVH, item: Any, position: Int) {
        // Brings the children editor back in place of this button.
        vh.itemView.findViewById<Button>(R.id.item_register_add_children_button).setOnClickListener {
            createComplementaryItemsDataSet()
        }
    }

    /**
     * Layout: base form, complementary form, header, one row per child, add-child button, "later"
     * button, register button. With two children that gives 8 rows.
     */
    private fun createComplementaryItemsDataSetWithoutChildrenForm(
        forceUpdate: Boolean = false
    ) {
        val data = listOf<Any>(
            RegisterToLoyaltyProgramItemType.RegisterForm,
            RegisterToLoyaltyProgramItemType.ContemplementaryDataForm,
            RegisterToLoyaltyProgramItemType.ChildrenHeader
        ).toMutableList()

        data.addAll(addedChildren)

        data.add(RegisterToLoyaltyProgramItemType.AddChildrenButton)
        data.add(RegisterToLoyaltyProgramItemType.ContemplementaryDataLater)
        data.add(RegisterToLoyaltyProgramItemType.RegisterButton)
        setData(data, !forceUpdate)
    }

    /**
     * Same layout as `createComplementaryItemsDataSetWithoutChildrenForm`, but the children editor
     * takes the place of the add-child button. The two variants never show both rows together.
     */
    private fun createComplementaryItemsDataSet(
        forceUpdate: Boolean = false
    ) {
        val data = listOf<Any>(
            RegisterToLoyaltyProgramItemType.RegisterForm,
            RegisterToLoyaltyProgramItemType.ContemplementaryDataForm,
            RegisterToLoyaltyProgramItemType.ChildrenHeader
        ).toMutableList()

        data.addAll(addedChildren)

        data.add(RegisterToLoyaltyProgramItemType.ChildrenForm)
        data.add(RegisterToLoyaltyProgramItemType.ContemplementaryDataLater)
        data.add(RegisterToLoyaltyProgramItemType.RegisterButton)
        setData(data, !forceUpdate)
    }

    /**
     * The header row is static, so there is nothing to bind.
     */
    private fun bindChildrenHeader(vh: ChildrenHeaderVH, item: Any, position: Int) {}
}
