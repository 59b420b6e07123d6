/*
 * Holds only string constants: suffixes joined onto a topic prefix to name push topics, and the
 * key names under which configuration values are looked up, so each caller spells a name the same
 * way.
 */
package com.quaderio.utils

/** The push topic suffixes and the configuration keys the app reads. */
object TopicSuffixes {
    // Appended to the app's topic prefix: "<prefix>_cidade_<cityId>" is a city's topic.
    const val BASE_TOPIC = "_base"
    const val LEGACY_BASE_TOPIC = "_drivers"
    const val CITY_TOPIC_SUFFIX = "_cidade"
    /**
     * Same value as CITY_TOPIC_SUFFIX, so a topic built with either suffix for the same id is one
     * and the same topic.
     */
    const val REGIONAL_TOPIC_SUFFIX = CITY_TOPIC_SUFFIX
    /**
     * Each rating band has its own suffix, so the three give three distinct topics for one prefix.
     */
    const val RATING_LOW_SUFFIX = "_rating_low"
    const val RATING_MID_SUFFIX = "_rating_mid"
    const val RATING_HIGH_SUFFIX = "_rating_high"

    // Keys of the app configuration (ConfiguracoesApp and its config object).
    const val telefoneContato = "telefoneContato"
    const val driverDocuments = "driverDocuments"
    /**
     * Where a constant's name starts with "is", the key string leaves it out: isOpcaoEditarPreco
     * reads "opcaoEditarPreco".
     */
    const val isOpcaoEditarPreco = "opcaoEditarPreco"
    const val isExibirPrecoAntes = "exibirPrecoAntes"
    const val isExibirDestinoAntes = "exibirDestinoAntes"
    const val isEsconderMetodoPagamento = "esconderMetodoPagamento"
    const val isEsconderCancelarCorrida = "esconderCancelarCorrida"
    const val isEsconderChat = "esconderChat"
    const val matrixMode = "matrixMode"
    const val configObject = "config"
    const val timeAccept = "timeAccept"
    const val updateIntervaloOcioso = "updateIntervaloOcioso"
    const val updateIntervaloPadrao = "updateIntervaloPadrao"
    const val updateIntervaloTempoReal = "updateIntervaloTempoReal"
    const val isBannerRandomico = "bannerRandomico"
    const val isEsconderCadastroApp = "esconderCadastroApp"
    const val isEsconderTarifas = "esconderTarifas"
    const val isEsconderNumeroPassageiro = "esconderNumeroPassageiro"
    const val isTaximeterAvailable = "taximetroDisponivel"
    const val documents = "documents"
    const val mensagemRegistroCondutor = "mensagemRegistroCondutor"
    const val isExibirCancelarNovaCorrida = "exibirCancelarNovaCorrida"
    const val isBloquearEdicaoDadosVeiculo = "bloquearEdicaoDadosVeiculo"
}
