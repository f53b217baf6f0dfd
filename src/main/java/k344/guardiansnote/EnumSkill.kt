/*
 * Numbers twelve skills, Skill0 to Skill11. Each one points to the description string resource
 * with the same number.
 */
package k344.guardiansnote

enum class EnumSkill
(val descriptionId: Int) {
    Skill0(R.string.skill0),
    Skill1(R.string.skill1),
    Skill2(R.string.skill2),
    Skill3(R.string.skill3),
    Skill4(R.string.skill4),
    Skill5(R.string.skill5),
    Skill6(R.string.skill6),
    Skill7(R.string.skill7),
    Skill8(R.string.skill8),
    Skill9(R.string.skill9),
    Skill10(R.string.skill10),
    Skill11(R.string.skill11)
}
