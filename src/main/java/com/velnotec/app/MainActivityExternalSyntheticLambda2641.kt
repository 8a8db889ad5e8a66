package com.velnotec.app

class MainActivityExternalSyntheticLambda2641(private val index: Int,
                                              private val secondIndex: Int,
                                              private val text: String,
                                              private val activity: MainActivity,
                                              private val row: MainActivity.MailboxRow,
                                              private val secondText: String,
                                              private val thirdText: String,
                                              private val fourthText: String,
                                              private val flag: Boolean,
                                              private val secondFlag: Boolean,
                                              private val fifthText: String) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.lambda2641(index, secondIndex, text, activity, row, secondText, thirdText, fourthText,
            flag, secondFlag, fifthText)
    }
}
