/*
 * Commits an edited order. When the shelf number changed and print-on-input is on, it first checks
 * the new number against the current shelf rule. It then requires at least one customer label.
 * Only if both pass does it ask the view model to save customer info, with EditCommitSaveCallback
 * applying the result. The ShelfManager built during the check is passed to that callback in temp
 * for printing.
 */
package com.brirafen.admin.view.activity.function.warehouse

import app.log.ToastUtils
import com.brirafen.admin.constant.ShelfRuleEnum
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfViewModel
import kotlin.jvm.internal.Ref

/**
 * 提交信息执行
 */
internal class EditCommitAction(
    private val editOrder: Order,
    private val shelfNo: String?,
    private val handler: CommonViewHandler,
    private val phone: String,
    private val expressCompany: ExpressCompany?,
    private val position: Int,
) : () -> Unit {

    override fun invoke() {
        var ablePrint = false
        // 货号改变且开启入库打印时需要打印
        if (editOrder.huoHao != shelfNo) {
            val spm = handler.viewModel.settingBean
            ablePrint = (spm != null) && (spm.isPrintInput)
        }
        // Set on the print path before any step that can throw, so whenever ablePrint is true the
        // save callback finds a ShelfManager here.
        val temp = Ref.ObjectRef<ShelfManager?>()
        var valid = if (ablePrint) {
            // 需要打印的情况下, 那么就要求柜章格式合法
            temp.element = ShelfManager()
            val info = ShelfInfo()
            var valid = try {
                (handler.viewModel as ShelfViewModel).shelfNumberManager.apply {
                    when (shelfInfo.shelfRulEnum) {
                        ShelfRuleEnum.AUTO_NUMBER -> {
                            info.shelfCache = shelfNo
                        }

                        ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER, ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER -> {
                            // Splits at the last dash. "A1-28001" gives prefix "A1" and number
                            // "28001", and "1-1-1" gives prefix "1-1" and number "1". A number
                            // with no dash throws and is rejected.
                            val split = shelfNo!!.split("-")
                            if (split.size == 1) throw Exception()
                            info.shelfPrefix = (shelfNo + "*").removeSuffix("-" + split.last() + "*")
                            info.number = split.last()
                        }

                        ShelfRuleEnum.SHELF_BAR_PHONE -> {
                            val split = shelfNo!!.split("-")
                            if (split.size == 1) throw Exception()
                            info.shelfPrefix = (shelfNo + "*").removeSuffix("-" + split.last() + "*")
                            info.number = split.last()
                            info.shelfCache = shelfNo
                        }

                        ShelfRuleEnum.SHELF_BAR -> {
                            info.shelfCache = shelfNo
                        }

                        ShelfRuleEnum.SHELF_BAR_ORDER -> {
                            val split = shelfNo!!.split("-")
                            if (split.size == 1) throw Exception()
                            info.shelfPrefix = (shelfNo + "*").removeSuffix("-" + split.last() + "*")
                            info.number = split.last()
                            info.shelfCache = shelfNo
                        }

                        else -> {}
                    }
                    info.shelfRuleName = shelfInfo.shelfRuleName
                    temp.element!!.shelfInfo = info
                    // The fresh manager gets the parsed info and generates its code from
                    // shelfCache, which the auto-number bar rules leave unset here.
                    temp.element!!.generateCode(info.shelfCache, false)
                    // Second pass checks the parsed parts per rule. Each failure shows an example
                    // for its rule and then throws, so the catch adds the general message as a
                    // second toast.
                    when (shelfInfo.shelfRulEnum) {
                        ShelfRuleEnum.SHELF_BAR -> {
                            val shelfCache = info.shelfCache ?: ""
                            if (shelfCache.isEmpty() || !OrderValidator.isAlnumUpTo9(
                                    shelfCache
                                )
                            ) {
                                ToastUtils.show("格式错误，请参考示例:1-1或者1-1-1")
                                throw Exception()
                            }
                        }

                        ShelfRuleEnum.AUTO_NUMBER -> {
                            if (!OrderValidator.isAlnumEndingWithDigit(info.shelfCache ?: ""))  {
                                ToastUtils.show("格式错误，最后一位必须是数字，请参考示例:28A0001")
                                throw Exception()
                            }
                        }

                        ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER, ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER -> {
                            if (info.shelfPrefix.isEmpty() || info.number.isEmpty()) {
                                ToastUtils.show("格式错误，请参考示例:A1-28001")
                                throw Exception()
                            }
                        }

                        ShelfRuleEnum.SHELF_BAR_PHONE, ShelfRuleEnum.SHELF_BAR_ORDER -> {
                            // 检查货架前缀和编号不为空
                            if (info.shelfPrefix.isEmpty() || info.number.isEmpty()) {
                                ToastUtils.show("格式错误，请参考示例:A1-5192")
                                throw Exception()
                            }
                        }

                        else -> {}
                    }

                }
                true
            } catch (e: Exception) {
                ToastUtils.show("当前货架规则不合法,请修改为正确的哦")
                false
            }
            valid
        } else {
            true
        }

        // Labels are required on every path, so missing labels block the save even when the shelf
        // check passed.
        if (handler.editDialog!!.getSelectedLabelIds().isNullOrEmpty()) {
            ToastUtils.show("请选择用户标签")
            valid = false
        }
        // Nothing is written to the order here; EditCommitSaveCallback does that when
        // editCustomerInfo invokes it.
        if (valid) {
            handler.viewModel.editCustomerInfo(
                editOrder.receiverMobile,
                phone,
                handler.editDialog!!.getUserName(),
                handler.editDialog!!.getSelectedLabelIds(),  //标签id
                handler.editDialog!!.getDeliveryAddress()?.code,
                editOrder,
                EditCommitSaveCallback(
                    expressCompany,
                    editOrder,
                    shelfNo,
                    phone,
                    handler,
                    ablePrint,
                    temp,
                    position
                )
            )

        }
    }
}
