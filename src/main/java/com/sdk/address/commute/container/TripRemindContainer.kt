package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.dialog.TimePickerDialog
import com.sdk.address.commute.presenter.ITripRemindContract
import com.sdk.address.commute.presenter.TripRemindPresenter
import com.sdk.address.commute.view.CommuteQuickItemView
import com.sdk.address.util.LogUtil2
import com.sdk.address.util.TimeUtil
import com.sdk.poibase.AddressParam

/**
 * Acts as the view side of TripRemindPresenter. It forwards user edits to the presenter and passes
 * loading-state and result notifications on to the host activity.
 */
class TripRemindContainer(hostActivity: ICommuteItemContract.ICommuteActivity) :
    BaseCommuteContainer(hostActivity), ITripRemindContract.IView {

	companion object {
		private const val TAG = "TripRemindContainer"
		/**
		 * These are fallback picker hours used when the current label can't be parsed: 8:00 for
		 * the work time and 18:00 for the home time.
		 */
		private const val WORK_TIME_DEF_HOUR = 8
		private const val HOME_TIME_DEF_HOUR = 18
		/**
		 * Both the work-time and home-time pickers are shown under this same fragment tag.
		 */
		private const val DIALOG_TAG_SELECT_COMMUTE_TIME = "tag_select_commute_time"
		private const val DIALOG_TAG_ABNORMAL_REMIND_EXPLAIN = "tag_abnormal_remind_explain"
	}

	private var workTimeView: CommuteQuickItemView? = null
	private var homeTimeView: CommuteQuickItemView? = null
	private var messageView: CommuteQuickItemView? = null
	/**
	 * This stays null until onCreateView runs, so every presenter?.call made before then does
	 * nothing.
	 */
	private var presenter: ITripRemindContract.IPresenter? = null

	override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
		super.onCreateView(inflate, parent, addressParam)
		// Inflating with a non-null parent attaches the layout to it, so viewRoot is the parent
		// itself, and the lookups below search the whole parent.
		val viewRoot = inflate.inflate(R.layout.commute_container_trip_remind, parent)
		//上班时间View
		workTimeView = viewRoot.findViewById(R.id.trip_remind_work_time_view)
		//下班时间View
		homeTimeView = viewRoot.findViewById(R.id.trip_remind_home_time_view)
		//行程消息通知View
		messageView = viewRoot.findViewById(R.id.commuting_msg_remind_view)
		//创建Presenter
		presenter = TripRemindPresenter(this, parent.context, addressParam)
		messageView?.setOnClickSwitchListener(object : CommuteQuickItemView.IClickSwitchListener {
			override fun onClickSwitch(isSwitchOn: Boolean) {
				//行程通知开启与关闭
				presenter?.updateTripMessageTips(isSwitchOn)
			}
		})
		//上班时间点击事件
		workTimeView?.setOnClickContentListener(object : CommuteQuickItemView.IClickContentListener {
			override fun onClickContent(content: String) {
				// The label currently shown is used twice: it seeds the picker's starting time,
				// and it is passed back to the presenter next to the newly chosen time.
				showSelectTimeDialog(content, WORK_TIME_DEF_HOUR, R.string.commute_text_select_work_time){ timeStr ->
					presenter?.updateWorkTime(content, timeStr)
				}
			}
		})
		//下班时间点击事件
		homeTimeView?.setOnClickContentListener(object : CommuteQuickItemView.IClickContentListener {
			override fun onClickContent(content: String) {
				showSelectTimeDialog(content, HOME_TIME_DEF_HOUR, R.string.commute_text_select_home_time){ timeStr ->
					presenter?.updateHomeTime(content, timeStr)
				}
			}
		})
	}

	override fun onLoadData(): Boolean {
		// This always reports true. The loaded values come back later through updateWorkTime,
		// updateHomeTime and updateTripMessageSwitchStatus.
		presenter?.getCommuteInfo()
		return true
	}

	override fun notifyHostActivityResult(success: Boolean) {
		hostActivity.notifyHostActivityResult(this, success)
	}

	override fun updateWorkTime(time: CharSequence) {
		LogUtil2.i(TAG, "updateWorkTime() time== $time")
		workTimeView?.setContentStr(time)
	}

	override fun updateHomeTime(time: CharSequence) {
		LogUtil2.i(TAG, "updateHomeTime() time== $time")
		homeTimeView?.setContentStr(time)
	}

	override fun updateTripMessageSwitchStatus(switch: Boolean) {
		// The setter is skipped when the switch already shows the requested state, so a state the
		// user just toggled is not applied a second time.
		if (messageView?.getSwitchStatus() != switch) {
			messageView?.setSwitchStatus(switch)
		}
	}

	override fun showLoadingView(cancelable: Boolean) {
		LogUtil2.i(TAG, "showLoadingView() cancelable== $cancelable")
		hostActivity.showLoadingView(cancelable)
	}

	override fun hideLoadingView() {
		LogUtil2.i(TAG, "hideLoadingView()")
		hostActivity.hideLoadingView()
	}

	private fun showSelectTimeDialog(
		timeStr: String,
		defHourOfDay: Int,
		titleResId: Int,
		onTimeSelected: ((timeStr: String) -> Unit)
	) {
		// Falls back to the default hour and minute 0 when timeStr cannot be parsed
		val timeHM = TimeUtil.convertTimeStr2HM(timeStr)
		var hourOfDay: Int = defHourOfDay
		var minute: Int = 0
		// Only a two-element result replaces the fallback. For example, [7, 30] opens the picker
		// at 7:30, while null opens the work picker at 8:00.
		if (timeHM?.size == 2) {
			hourOfDay = timeHM[0]
			minute = timeHM[1]
		}
		LogUtil2.i(
			TAG, "showSelectWorkTimeDialog()" +
					" timeStr== $timeStr" +
					"  hourOfDay== $hourOfDay" +
					"  minute== $minute"
		)
		TimePickerDialog.Builder()
			.setTitle(titleResId)
			.setTime(hourOfDay, minute)
			.setListener(object : TimePickerDialog.ITimeSelectedListener {
				override fun onTimeSelected(dialog: DialogFragment, hourOfDay: Int, minute: Int) {
					LogUtil2.i(TAG, "onTimeSelected() 上班时间: hourOfDay== $hourOfDay minute== $minute")
					// If convertTimeHM2Str returns null, the callback receives an empty string
					// instead.
					onTimeSelected.invoke(
						TimeUtil.convertTimeHM2Str(hourOfDay, minute) ?: ""
					)
				}

			}).build()
			.show(hostActivity.getSupportFragmentManager(), DIALOG_TAG_SELECT_COMMUTE_TIME)
	}

}
