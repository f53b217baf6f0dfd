/*
 * Orders human data by position, largest position first.
 */
package k344.guardiansnote

//
// 入力:なし
// 処理:Humanの位置で比較関数を作成
//       comparator :比較関数を作成
//
internal class HumanPositionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // The arguments are reversed for descending order, and non-HumanData elements fail the
        // cast.
        return compareValues((b as HumanData).position, (a as HumanData).position)
    }
}
