/*
 * One level cell: its number, answer state and reward mark.
 */
package app.crossword.ui

data class CrosswordCell(
    val levelInt: Int,              //等级关卡显示
    val levelStatus: AnswerState,   //当前等级关卡的状态
    val reward: Boolean,            //当前等级关卡的奖励标记
)
