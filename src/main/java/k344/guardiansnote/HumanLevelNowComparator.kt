/*
 * Orders human data by current level, highest first.
 */
package k344.guardiansnote

//
// 入力:なし
// 処理:Humanの今のLVで大きい順のHuman配列を作るための比較関数を作成
//       comparator :比較関数を作成
//
internal class HumanLevelNowComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // The reversed arguments make level 5 sort ahead of level 3.
        return compareValues((b as HumanData).levelNow, (a as HumanData).levelNow)
    }
}
