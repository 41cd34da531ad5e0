/*
 * Immutable value holder pairing a TransactionPriority with optional commission, gateway and
 * amount strings, an optional ttl and a travelRule flag. equals, hashCode and toString cover all
 * six fields in declaration order, as a data class would.
 */
package unnamed

import java.time.ZonedDateTime

class PriorityModel(val type: TransactionPriority, val commission: String?, val gateway: String?, val amount: String?, val ttl: ZonedDateTime?, val travelRule: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriorityModel) return false
        if (this.type != other.type) return false
        if (this.commission != other.commission) return false
        if (this.gateway != other.gateway) return false
        if (this.amount != other.amount) return false
        // ZonedDateTime equality also compares the zone, so the same instant in two zones is
        // unequal.
        if (this.ttl != other.ttl) return false
        return this.travelRule == other.travelRule
    }

    override fun hashCode(): Int {
        // 31-multiplier fold where null fields add 0 and overflow wraps. For example, with every
        // nullable field null the result is type.hashCode() times 31^5, plus 1231 for true or 1237
        // for false.
        return (((((((((this.type.hashCode() * 31) +
                (this.commission?.hashCode() ?: 0)) * 31) +
                (this.gateway?.hashCode() ?: 0)) * 31) +
                (this.amount?.hashCode() ?: 0)) * 31) +
                (this.ttl?.hashCode() ?: 0)) * 31) +
                this.travelRule.hashCode()
    }

    override fun toString(): String {
        return "PriorityModel(type=" + this.type + ", commission=" + this.commission +
                ", gateway=" + this.gateway + ", amount=" + this.amount +
                ", ttl=" + this.ttl + ", travelRule=" + this.travelRule + ")"
    }

}
