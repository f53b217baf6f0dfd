/*
 * Orders enemy data by position, largest position first.
 */
package k344.guardiansnote

//
// 入力:なし
// 処理:Enemyの位置で比較関数を作成
//       comparator :比較関数を作成
//
internal class EnemyPositionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Swapping a and b reverses ascending order, and the casts fail for other element types.
        return compareValues((b as EnemyData).position, (a as EnemyData).position)
    }
}
