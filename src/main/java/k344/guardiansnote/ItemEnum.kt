/*
 * Fixed catalogue of items, each pairing name, thumbnail and description resources with a price
 * and a forHumans flag.
 */
package k344.guardiansnote

/**
 * Costs come in three tiers: 100 for Item1 and Item2, 1000 for Item3 and Item4, and 10000 for the
 * rest.
 */
enum class ItemEnum(
    val nameId: Int,
    val thumbId: Int,
    val describeId: Int,
    val cost: Long,
    val forHumans: Boolean
) {
    Item1(
        R.string.item1,
        R.drawable.thumb_item_001,
        R.string.item1Describe,
        100,
        true
    ),
    Item2(
        R.string.item2,
        R.drawable.thumb_item_002,
        R.string.item2Describe,
        100,
        true
    ),
    Item3(
        R.string.item3,
        R.drawable.thumb_item_003,
        R.string.item3Describe,
        1000,
        true
    ),
    Item4(
        R.string.item4,
        R.drawable.thumb_item_004,
        R.string.item4Describe,
        1000,
        true
    ),
    Item5(
        R.string.item5,
        R.drawable.thumb_item_005,
        R.string.item5Describe,
        10000,
        true
    ),
    Item6(
        R.string.item6,
        R.drawable.thumb_item_006,
        R.string.item6Describe,
        10000,
        true
    ),
    Item7(
        R.string.item7,
        R.drawable.thumb_item_007,
        R.string.item7Describe,
        10000,
        true
    ),
    /**
     * Item11 is the only entry with forHumans set to false.
     */
    Item11(
        R.string.item11,
        R.drawable.thumb_item_011,
        R.string.item11Describe,
        10000,
        false
    ),

}
