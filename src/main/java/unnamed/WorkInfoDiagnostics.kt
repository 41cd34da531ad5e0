/*
 * Builds a tab-separated text table that describes WorkManager work specs, with a prefixed tag for
 * logging. For each spec, it looks up the system job id by generational id and the unique names
 * and tags by spec id, then appends one row.
 */
package unnamed

import androidx.work.Logger
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkNameDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTagDao
import androidx.work.impl.model.generationalId

object WorkInfoDiagnostics {
    val TAG: String = Logger.tagWithPrefix("DiagnosticsWrkr")
    fun describeWorkInfos(
        workNameDao: WorkNameDao,
        workTagDao: WorkTagDao,
        systemIdInfoDao: SystemIdInfoDao,
        list: List<WorkSpec>
    ): String {
        // For an empty list, the result is only the header line.
        val sb = StringBuilder()
        sb.append("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t")
        for (workSpec in list) {
            val item = systemIdInfoDao.getSystemIdInfo(workSpec.generationalId())
            // This is null when no system id info is stored, and StringBuilder then appends the
            // text "null".
            val integer = item?.systemId
            val id = workSpec.id

            // Several names or tags are comma-joined into one column, and an empty result leaves
            // the column blank.
            val isVar = workNameDao.getNamesForWorkSpecId(id).joinToString(",") { it }
            val tagsVar = workTagDao.getTagsForWorkSpecId(id).joinToString(",") { it }

            sb.append("\n").append(id).append("\t ")
                .append(workSpec.workerClassName).append("\t ")
                .append(integer).append("\t ")
                .append(workSpec.state.name).append("\t ")
                .append(isVar).append("\t ")
                .append(tagsVar).append('\t')
        }
        return sb.toString()
    }
}
