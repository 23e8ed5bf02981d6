/*
 * Gathers twenty-eight string values for the reward task package in one internal object, so other
 * code reads a field rather than calling StringDecoder itself.
 */
package reward.task

import strings.StringDecoder

/**
 * String constants, decoded once when the object is loaded.
 */
internal object Constants {
    /**
     * Fields initialize top to bottom on first use of Constants; if any decode throws,
     * initialization fails and later accesses to the object fail as well.
     */
    val firstText: String = StringDecoder.decode("", "")
    val secondText: String = StringDecoder.decode("", "")
    val thirdText: String = StringDecoder.decode("", "")
    val fourthText: String = StringDecoder.decode("", "")
    val fifthText: String = StringDecoder.decode("", "")
    val sixthText: String = StringDecoder.decode("", "")
    val seventhText: String = StringDecoder.decode("", "")
    val eighthText: String = StringDecoder.decode("", "")
    val ninthText: String = StringDecoder.decode("", "")
    val tenthText: String = StringDecoder.decode("", "")
    val eleventhText: String = StringDecoder.decode("", "")
    val twelfthText: String = StringDecoder.decode("", "")
    val thirteenthText: String = StringDecoder.decode("", "")
    val fourteenthText: String = StringDecoder.decode("", "")
    val fifteenthText: String = StringDecoder.decode("", "")
    val sixteenthText: String = StringDecoder.decode("", "")
    val seventeenthText: String = StringDecoder.decode("", "")
    val eighteenthText: String = StringDecoder.decode("", "")
    val nineteenthText: String = StringDecoder.decode("", "")
    val twentiethText: String = StringDecoder.decode("", "")
    val twentyFirstText: String = StringDecoder.decode("", "")
    val twentySecondText: String = StringDecoder.decode("", "")
    val twentyThirdText: String = StringDecoder.decode("", "")
    val twentyFourthText: String = StringDecoder.decode("", "")
    val twentyFifthText: String = StringDecoder.decode("", "")
    val twentySixthText: String = StringDecoder.decode("", "")
    val twentySeventhText: String = StringDecoder.decode("", "")
    /**
     * The ordinal names give only each field's position, not what its text is used for.
     */
    val twentyEighthText: String = StringDecoder.decode("", "")

}
